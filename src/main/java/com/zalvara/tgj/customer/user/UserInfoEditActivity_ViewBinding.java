/*
 * Binds the user-info edit screen's views into the fields of a UserInfoEditActivity, wires eight
 * of them to its onViewClicked method, and undoes all of this in unbind. The constructor looks up
 * each view by id under the given source view, casts it to the field's type and stores it on the
 * target. Clickable views are also kept in this object's own fields, because unbind needs them to
 * detach their listeners. Construction runs on the UI thread and must finish before the activity
 * reads the fields. unbind may run only once, and afterwards the target's view fields are null.
 */
package com.zalvara.tgj.customer.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserInfoEditActivity target;

  /**
   * Holds the avatar view only so unbind can remove its click listener; the other *View fields
   * below serve the same purpose for their layouts.
   */
  private View avatarLayout;

  private View levelLayoutView;

  private View sexLayoutView;

  private View phoneLayoutView;

  private View birthdayLayoutView;

  private View idLayoutView;

  private View realNameLayoutView;

  private View headLayoutView;

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // goes into that error and names both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.avatar_view, "field 'mAvatarView' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a change to this view's type in
    // the layout fails at binding time rather than later.
    target.mAvatarView = Utils.castView(view, R.id.avatar_view, "field 'mAvatarView'", ImageView.class);
    avatarLayout = view;
    // All eight clickable views share one handler method, so onViewClicked must tell them apart,
    // for example by the id of v. The debouncing wrapper drops clicks on any debounced view that
    // arrive before the re-enable step, posted to the main thread by the previous click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and fails in the same ways.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelContentTv = Utils.findRequiredViewAsType(source, R.id.level_content_tv, "field 'levelContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_layout, "field 'levelLayout' and method 'onViewClicked'");
    target.levelLayout = Utils.castView(view, R.id.level_layout, "field 'levelLayout'", RelativeLayout.class);
    levelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText here comes from the id ID_tv, while the click handler sits on the separate
    // id_layout container.
    target.IDet = Utils.findRequiredViewAsType(source, R.id.ID_tv, "field 'IDet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_layout, "field 'idLayout' and method 'onViewClicked'");
    target.idLayout = Utils.castView(view, R.id.id_layout, "field 'idLayout'", RelativeLayout.class);
    idLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ScrollView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.tvLessee = Utils.findRequiredViewAsType(source, R.id.lessee_tv, "field 'tvLessee'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvLessor = Utils.findRequiredViewAsType(source, R.id.lessor_tv, "field 'tvLessor'", TextView.class);
    target.rlLesseeLayout = Utils.findRequiredViewAsType(source, R.id.lessee_layout, "field 'rlLesseeLayout'", RelativeLayout.class);
    target.rlLessorLayout = Utils.findRequiredViewAsType(source, R.id.lessor_layout, "field 'rlLessorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.real_name_layout, "field 'realNameLayout' and method 'onViewClicked'");
    target.realNameLayout = Utils.castView(view, R.id.real_name_layout, "field 'realNameLayout'", LinearLayout.class);
    realNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nickNameLayout = Utils.findRequiredViewAsType(source, R.id.nick_name_layout, "field 'nickNameLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // The field heardLayout is bound to the id head_layout. The two spellings differ, so a search
    // for one will not find the other.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'heardLayout' and method 'onViewClicked'");
    target.heardLayout = Utils.castView(view, R.id.head_layout, "field 'heardLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the view fields can still be
    // nulled after this.target is null.
    UserInfoEditActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views; any later access to these fields sees null.
    target.mAvatarView = null;
    target.nameTv = null;
    target.levelContentTv = null;
    target.levelLayout = null;
    target.sexTv = null;
    target.sexLayout = null;
    target.phoneTv = null;
    target.phoneLayout = null;
    target.birthdayTv = null;
    target.birthdayLayout = null;
    target.IDet = null;
    target.idLayout = null;
    target.rootView = null;
    target.levelTv = null;
    target.tvLessee = null;
    target.tvRealName = null;
    target.tvLessor = null;
    target.rlLesseeLayout = null;
    target.rlLessorLayout = null;
    target.realNameLayout = null;
    target.nickNameLayout = null;
    target.errorLayout = null;
    target.heardLayout = null;

    // Removing each listener detaches the anonymous listener, which holds the activity, from the
    // view; this object's own reference to the view is then cleared too.
    avatarLayout.setOnClickListener(null);
    avatarLayout = null;
    levelLayoutView.setOnClickListener(null);
    levelLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    idLayoutView.setOnClickListener(null);
    idLayoutView = null;
    realNameLayoutView.setOnClickListener(null);
    realNameLayoutView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
