/*
 * Manages the users authorized under the id passed as an intent extra. The presenter loads users
 * into a list it owns and hands that list to showUsers. The add menu item collects a phone number
 * and asks the presenter to authorize it, and tapping a row opens showRemoveDialog to delete that
 * authorization. Both kinds of success show a toast and then reload the list from the server.
 */
package com.zalvara.tgj.machineowner.admin.authorize;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.InputPhoneDialog;

import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class AuthorizeActivity extends BaseMvpActivity<AuthorizePresenter> implements AuthorizeView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set from the id extra in initViews; if the extra is missing it is null, and that null is
     * passed unchanged to loadUsers and authorize.
     */
    private String authId;

    /**
     * Stays null until the first showUsers call creates it.
     */
    private CommonAdapter<UserInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs activity_authorize to be set already, which initData does; otherwise the
        // required-view lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    public AuthorizePresenter createPresenter() {
        return new AuthorizePresenter();
    }

    @Override
    protected void initViews() {
        authId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authorize);
    }

    @Override
    protected boolean shouldReload() {
        // Requests the user list as a side effect every time this is consulted, then returns
        // false.
        presenter.loadUsers(authId);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initToolbarWithTitle(getString(R.string.author));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add, menu);
        menu.findItem(R.id.add);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:{
                InputPhoneDialog inputPhoneDialog = new InputPhoneDialog();
                inputPhoneDialog.show(getSupportFragmentManager(),null);
                // The listener is attached after show(). It only has to be in place before the
                // user confirms a number, which is then authorized under authId.
                inputPhoneDialog.setInputListener(new InputPhoneDialog.OnPhoneConfirmListener() {
                    @Override
                    public void onPhoneInput(String phone) {
                        presenter.authorize(authId,phone);
                    }
                });
                return true;
            }
            case android.R.id.home:{
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showUsers(List<UserInfo> users) {
        // Later calls only notify the adapter, because the presenter refills the same list
        // instance in place. Example: a first load of 3 users builds the adapter; after one
        // removal, the reload leaves 2 users in that same list and notifyDataSetChanged redraws
        // them.
        if (recyclerView.getAdapter()!=null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // users is passed twice, as the adapter's data and as the list that ItemClickListener
            // indexes, so a tapped position maps to the row shown.
            adapter = new AuthorizeAdapter(this,
                    AuthorizeActivity.this,
                    R.layout.authorize_list_item_layout, users, users);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onRemoveSuccess() {
        ToastUtils.getInstance().showToast(this,R.string.remove_authorize_success,true);
        presenter.loadUsers(authId);
    }

    @Override
    public void onAuthorizeSuccess() {
        ToastUtils.getInstance().showToast(this,R.string.authorize_success,true);
        presenter.loadUsers(authId);
    }

    /**
     * Called by ItemClickListener with the tapped row's user. Only a positive result calls
     * removeAuthorize, and it passes that user's own authId, not this activity's authId field.
     */
    final void showRemoveDialog(UserInfo user) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts(getString(R.string.cancel),getString(R.string.confirm));
        confirmDialog.setContent(getString(R.string.confirm_remove));
        confirmDialog.setPositiveColor(R.color.FFFF3B30);
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    presenter.removeAuthorize(user.getAuthId());
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(),null);
    }

}
