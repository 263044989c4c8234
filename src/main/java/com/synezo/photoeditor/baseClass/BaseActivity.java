package com.synezo.photoeditor.baseClass;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * BaseActivity which is parent of the activities here.
 */

public abstract class BaseActivity extends AppCompatActivity {
    public CompositeDisposable disposable;

    {
        // Created per instance before onCreate runs, so subclasses can add subscriptions from any
        // setup step.
        disposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first so the toolbar and init steps can use the bound views.
        setBinding();
        setToolBar();
        initMethods();

    }

    /**
     * Method to bind views
     */
    protected abstract void setBinding();


    /**
     * Method to set the toolbar
     */
    protected abstract void setToolBar();

    /**
     * In this method we can initialize our methods
     */
    protected abstract void initMethods();

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Thread1234 ", "disposable !!!!!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Thread1234 ", "onStop !!!!!");
        disposable.dispose();
    }
}
