/*
 * Shows either the user agreement or the privacy policy as HTML text. The page parameter picks
 * which one the presenter loads in onCreateContent: "1" selects the agreement and any other value
 * selects privacy. The presenter then answers through the userAgreement or privacy callback, which
 * renders the content and sets the matching title.
 */
package com.app.activity;

import click.NormalClickListener;
import app.image.BasePresenter;
import app.image.UserAgreementPresenter;

import app.view.contract.AgreementView;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.base.R;
import com.app.model.protocol.bean.UserAgreement;

public class UserPolicyActivity extends BaseActivity implements AgreementView {

    private TextView tvContent;
    private UserAgreementPresenter presenter;

    @Override
    public void addViewAction() {
        setLeftPic(R.mipmap.icon_title_back, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on first call; onCreateContent uses the field directly, so this must have run
        // before then.
        if(presenter==null){
            presenter=new UserAgreementPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, and statistics are turned off for this
        // page.
        isLazyRuntimeData=false;
        setNeedStatistical(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout is set before super.onCreateContent so the base class can find the title
        // views in it.
        setContentView(R.layout.activity_user_policy);
        super.onCreateContent(savedInstanceState);
        tvContent=(TextView)findViewById(R.id.tv_content);
        if(TextUtils.equals(getParamStr(),"1")){
            presenter.loadUserAgreement();
        }else{
            presenter.loadPrivacy();
        }
    }

    @Override
    public void privacy(UserAgreement userAgreement) {
        // Html.fromHtml turns the server content into styled text; the title is set after the
        // content.
        tvContent.setText(Html.fromHtml(userAgreement.getContent()));
        setTitle("隐私协议");
    }

    @Override
    public void userAgreement(UserAgreement userAgreement) {
        tvContent.setText(Html.fromHtml(userAgreement.getContent()));
        setTitle("用户协议");
    }
}
