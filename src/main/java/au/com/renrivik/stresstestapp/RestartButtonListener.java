/*
 * Restarts from the result screen by replacing the fragment in the container id kept by
 * GlobalState with a fresh MainFragment, using a fade transition.
 */
package au.com.renrivik.stresstestapp;

import android.view.View;

class RestartButtonListener implements View.OnClickListener {
    final ResultFragment owner;

    RestartButtonListener( ResultFragment owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view ) {
        // Only acts once ResultFragment.onCreateView has found the container. GlobalState is reset
        // before the replacement is committed.
        if( this.owner.fragmentContainer != null ) {
            MainFragment frag = new MainFragment();
            android.support.v4.app.FragmentTransaction ft = this.owner.getFragmentManager().beginTransaction();
            ft.replace( GlobalState.getInstance().getFragID(), frag );
            ft.setTransition( android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE );
            GlobalState.getInstance().reset();
            ft.commit();
        }
    }
}
