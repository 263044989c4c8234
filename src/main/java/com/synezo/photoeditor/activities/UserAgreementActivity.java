/*
 * Shows the user agreement layout with a toolbar whose back icon finishes the activity; beyond
 * that it needs no setup.
 */
package com.synezo.photoeditor.activities;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.synezo.photoeditor.R;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityUserAgreementBinding;

public class UserAgreementActivity extends BaseActivity {
    ActivityUserAgreementBinding binding;
    @Override
    protected void setBinding() {
        // setToolBar reads this binding, so it depends on this assignment having happened first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);

    }

    @Override
    protected void setToolBar() {
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.title.setText(getResources().getString(R.string.user_agreement));
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initMethods() {

    }
}
