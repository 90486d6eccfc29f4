/*
 * Inflates its own layout and, as soon as it is constructed, fetches a teaching package from
 * HomeRepository, then fills a teacher label and a banner with the returned resources. The request
 * runs on the io scheduler, and its results come back on the main thread. The loading field ties
 * the request to the window lifecycle. Detaching disposes a running request, and attaching again
 * restarts it only if it was disposed before finishing.
 */
package com.solrino.module_main.ui.view.shoukebao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrino.module_main.R;
import com.solrino.module_main.repository.HomeRepository;
import com.solrino.module_main.bean.Shoukebao;
import com.solrino.module_main.bean.ShoukebaoResult;
import com.vcom.lib_widget.log.LogUtil;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShoukebaoView extends LinearLayout {
    // The load in hand; null once it has ended.
    private Disposable loading;

    public ShoukebaoView(Context context) {
        // Every constructor chains down to the four-argument one, so initView runs once per
        // instance.
        this(context, null);
    }

    public ShoukebaoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoukebaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShoukebaoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so tvTeacher, banner and indicator become children of
        // this view and findViewById reaches them in onNext.
        LayoutInflater.from(getContext()).inflate(R.layout.main_shoukebao_view, this, true);
        // The load starts from the constructor, before the view is attached to any window.
        getShoukebao();
    }

    public void getShoukebao() {
        HomeRepository.getInstance().getShoukebao()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ShoukebaoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDetachedFromWindow can dispose the request while it is
                        // still running.
                        loading = d;
                    }

                    @Override
                    public void onNext(ShoukebaoResult result) {
                        // Cleared first, so a load that has delivered its result is not restarted
                        // on a later attach.
                        loading = null;
                        LogUtil.log("shoukebao:" + result.getMessage() + result.getData().getLinkedResList().size());
                        ((TextView) findViewById(R.id.tvTeacher)).setText(result.getData().getClassHour().getUserName() + "的授课包");
                        List<Shoukebao.ResItemInfo> datas = result.getData().getLinkedResList();

                        Banner banner = findViewById(R.id.banner);
                        banner.setAdapter(new ShoukebaoListAdapter(datas));
                        banner.setBannerGalleryEffect(18, 10, 1.0f);
                        banner.addPageTransformer(new AlphaPageTransformer());
                        NumIndicator indicator = findViewById(R.id.indicator);
                        indicator.setVisibility(View.VISIBLE);
                        // Passing false keeps the indicator where the layout places it rather than
                        // adding it to the banner; it is made visible only once data has arrived.
                        banner.setIndicator(indicator, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; with loading cleared, a later attach does not
                        // retry and the view keeps what the layout shows.
                        loading = null;
                        LogUtil.log("shoukebao:error:" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        // On the first attach after construction the request is still live, not disposed, so no
        // second request is started.
        super.onAttachedToWindow();
        // A load cut off by a detach starts again.
        if (loading != null && loading.isDisposed()) getShoukebao();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // loading keeps the disposed handle after this, which is what the check in
        // onAttachedToWindow looks for.
        if (loading != null) loading.dispose();
    }
}
