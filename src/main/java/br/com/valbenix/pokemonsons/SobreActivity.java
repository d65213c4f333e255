package br.com.valbenix.pokemonsons;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The About screen, opened from MainActivity's info button.
 */
public class SobreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The test expects this layout's root to be a TextView showing sobre_texto.
        setContentView(R.layout.activity_sobre);
    }

}
