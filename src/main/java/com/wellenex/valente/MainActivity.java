/*
 * Swaps in AppTheme before super.onCreate, so the window uses it rather than the launch theme.
 */
package com.wellenex.valente;

import android.os.Bundle;

public class MainActivity extends android.app.Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
