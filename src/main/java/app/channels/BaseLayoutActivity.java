/*
 * Gives each subclass a content view inflated from the layout it returns, set right after the
 * superclass onCreate.
 */
package app.channels;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseLayoutActivity extends AppCompatActivity
{

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
