/*
 * Applies the app theme before super.onCreate, then inflates a static placeholder layout through
 * data binding without keeping the binding.
 */
package de.br.mediathek;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

public class PlaceholderActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.placeholder_activity);
  }
}
