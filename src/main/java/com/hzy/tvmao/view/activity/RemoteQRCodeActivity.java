/*
 * Reads a serialized remote and a caption from the launching intent, then shows the remote as a
 * square QR bitmap with the caption below it.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.utils.QrCodeUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.gionee.R;

/**
 * Shows a remote as a QR code. The "string" extra is the serialized remote (QrCodeUtils.serialize)
 * and "desc" the text under the code.
 */
public class RemoteQRCodeActivity extends BaseActivity {

    ImageView codeView;
    private TextView descView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_qrcode);
    }

    @Override
    public void initView() {
        setActionBarTitle(getString(R.string.text_share_remote_qrcode));
        codeView = (ImageView) findViewById(R.id.iv_remote_qrcode);
        descView = (TextView) findViewById(R.id.tv_remote_qrcode_desc);
    }

    /**
     * The views found in initView must exist before this runs.
     */
    @Override
    public void initData() {
        // A missing "string" extra gives null, which goes to encodeQrCode unchanged.
        String code = getIntent().getStringExtra("string");
        descView.setText(getIntent().getStringExtra("desc"));
        // One pixel value serves as both width and height, so the code stays 240 dp square on any
        // screen density.
        int size = DensityUtils.dpToPx(240);
        codeView.setImageBitmap(QrCodeUtils.encodeQrCode(code, size, size, null, null));
    }
}
