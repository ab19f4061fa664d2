package com.yw.zaodao.live.base.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * 直播模块 Activity 基类
 */
public class TActivity extends AppCompatActivity {
}
