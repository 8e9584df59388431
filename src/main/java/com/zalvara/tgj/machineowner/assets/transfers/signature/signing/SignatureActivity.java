/*
 * Hosts a drawing pad for one signature, with a toolbar titled from the caller's "title" extra.
 * The confirm listener saves the drawing to a local PNG and calls submitSignature, and the
 * presenter uploads it. onSignatureUploaded then deletes the local file and returns the remote
 * link to the caller with RESULT_OK. If the user leaves without a successful upload, no result
 * Intent is set.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SignatureBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.load.UpLoadPicAndSignatureActivity;

public class SignatureActivity extends BaseMvpActivity<SignaturePresenter> implements SignatureView {
    SignatureBinding binding;
    private String title = "";
    /**
     * SaveSignatureClickListener sets this just before the upload starts. onDestroy deletes the
     * file again, which covers the case where no upload result ever arrives.
     */
    String signaturePath;


    @Override
    protected void initViews() {
        if (getIntent() != null){
            // If the extra is missing, getStringExtra returns null and replaces the empty default.
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = SignatureBinding.inflate(getLayoutInflater());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(binding.getRoot());
        initToolbarWithTitle(title);
        binding.pathView.setBackColor(getResources().getColor(R.color.FFF5F6F8));
        binding.clear.setOnClickListener(new ClearSignatureClickListener(SignatureActivity.this));
        binding.confirm.setOnClickListener(new SaveSignatureClickListener(SignatureActivity.this));
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public SignaturePresenter createPresenter() {
        return new SignaturePresenter();
    }

    public void submitSignature(String path) {
        presenter.uploadSignature(path);
    }

    @Override
    public void onSignatureUploaded(String path, String img_url) {
        //删除本地保存的签名
        FileUtils2.deleteFile(path);
        //回传图片链接
        Intent intent = new Intent(SignatureActivity.this, UpLoadPicAndSignatureActivity.class);
        // The value under this key is the uploaded image's remote URL, not a local path. Callers
        // read it as "filePath".
        intent.putExtra("filePath", img_url);
        // Because this is the only place a result is set, a caller that sees no data Intent knows
        // the upload did not finish.
        setResult(RESULT_OK, intent);
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtils2.deleteFile(signaturePath);
    }
}
