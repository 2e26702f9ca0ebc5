package com.bridenix.shilongfire;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens. The screens draw their own headers, so the theme gives
 * them no action bar; everything else comes from AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
