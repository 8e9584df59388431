/*
 * The approval sheet of a contract: a remark box (its hint set by the caller), the files picked
 * as annexes, and a confirm button in the caller's background. Confirm reports code 4 with the
 * remark and the annexes' file paths; cancel reports code 3. A picked file is copied into the
 * app's cache so that its path can be uploaded.
 */
package com.zalvara.tgj.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AnnexPickerDialog extends AppCompatDialogFragment {
    public static final int CODE_CANCEL = 3;
    public static final int CODE_CONFIRM = 4;
    private static final int REQUEST_ANNEX = 21;

    private final ArrayList<String> filePaths = new ArrayList<>();
    private String hint;
    private int backgroundRes;
    private OnResultListener listener;
    private TextView annexView;

    public AnnexPickerDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_annex_picker, container, false);
        EditText remark = root.findViewById(R.id.et_remark);
        remark.setHint(hint);
        annexView = root.findViewById(R.id.tv_annex);
        annexView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_ANNEX);
        });
        TextView confirm = root.findViewById(R.id.tv_confirm);
        if (backgroundRes != 0) {
            confirm.setBackgroundResource(backgroundRes);
        }
        confirm.setOnClickListener(v -> finish(CODE_CONFIRM, remark.getText().toString()));
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> finish(CODE_CANCEL, remark.getText().toString()));
        return root;
    }

    private void finish(int code, String remark) {
        if (listener != null) {
            listener.onResult(code, remark, filePaths);
        }
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ANNEX || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = copyToCache(data.getData());
        if (path != null) {
            filePaths.add(path);
            annexView.setText("附件 " + filePaths.size());
        }
    }

    private String copyToCache(Uri uri) {
        String name = uri.getLastPathSegment() == null ? "annex" : new File(uri.getLastPathSegment()).getName();
        File file = new File(requireContext().getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public interface OnResultListener {
        void onResult(int statusCode, String remark, List<String> filePath);
    }
}
