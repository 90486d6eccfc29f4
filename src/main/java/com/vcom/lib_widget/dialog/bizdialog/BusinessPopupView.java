package com.vcom.lib_widget.dialog.bizdialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.solrino.module_main.R;
import com.vcom.lib_base.adapter.image.ImageViewAdapter;

/**
 * Centred business popup: picture, title, content and an action button, with a close image.
 * The setters may run before the popup is shown; values are stored and applied once the views exist.
 */
public class BusinessPopupView extends CenterPopupView {
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnAction;

    private String pic;
    private String title;
    private String type;
    private String content;
    private String btnText;
    private Integer btnColor;
    private com.lxj.xpopup.b.a cancel;
    private com.lxj.xpopup.b.c confirm;

    public BusinessPopupView(Context context) {
        super(context);
    }

    public void setTemplatePic(String url) {
        pic = url;
        apply();
    }

    public void setTemplateTitle(String title) {
        this.title = title;
        apply();
    }

    /** Kept for the caller; every type uses the same layout. */
    public void setTemplateType(String type) {
        this.type = type;
    }

    public void setTemplateContent(String content) {
        this.content = content;
        apply();
    }

    public void setTemplateBtnText(String btnText) {
        this.btnText = btnText;
        apply();
    }

    /** Colour like "#FF7A00"; an unparsable value keeps the current colour. */
    public void setTemplateBtnColor(String color) {
        try {
            btnColor = Color.parseColor(color);
        } catch (RuntimeException e) {
            return;
        }
        apply();
    }

    /** cancel runs when the close image is tapped (the popup then dismisses), confirm when the button is. */
    public void setListener(com.lxj.xpopup.b.a cancel, com.lxj.xpopup.b.c confirm) {
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widget_business_popup;
    }

    @Override
    protected void b() {
        super.b();
        ivPic = findViewById(R.id.ivPic);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        btnAction = findViewById(R.id.btnAction);
        btnAction.setOnClickListener(v -> {
            if (confirm != null) confirm.a();
        });
        findViewById(R.id.ivClose).setOnClickListener(v -> {
            if (cancel != null) cancel.a();
            s();
        });
        apply();
    }

    private void apply() {
        if (ivPic == null) return;
        if (TextUtils.isEmpty(pic)) {
            ivPic.setVisibility(View.GONE);
        } else {
            ivPic.setVisibility(View.VISIBLE);
            ImageViewAdapter.loadImage(ivPic, pic, null, false, 0, null, 0);
        }
        showText(tvTitle, title);
        showText(tvContent, content);
        btnAction.setText(btnText);
        if (btnColor != null) btnAction.setBackgroundColor(btnColor);
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
