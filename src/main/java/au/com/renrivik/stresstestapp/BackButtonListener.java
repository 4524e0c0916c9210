/*
 * Click handler that ResultFragment attaches to its back button, keeping a reference to that
 * fragment.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final ResultFragment owner;

    BackButtonListener( ResultFragment owner ) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick( View view ) {
    }
}
