/*
 * Shows the privacy policy as a web page inside the app and gives the toolbar a back icon that
 * finishes the activity.
 */
package com.synezo.photoeditor.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.synezo.photoeditor.R;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends BaseActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);

// Loading starts as soon as the layout is set. The WebView is found by id rather than through the
// binding.
loadPolicyPage();
    }

    private void loadPolicyPage() {
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("http://download.policy-host.example/css/policy.htm");
    }


    @Override
    protected void setToolBar() {
        // Unlike the other screens, this one does not install the toolbar as the action bar; it
        // only sets the icon, title and back action.
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.title.setText(getResources().getString(R.string.privacy_policy_title));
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
