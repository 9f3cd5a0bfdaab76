/*
 * Republishes the generated R.id.source identifier under a constant of its own.
 */
package app.state;

import com.valtatec.english.to.haitian.creole.translator.R;

public abstract class ViewId {

    public static final int VIEW_ID = R.id.source;
}
