package overlay;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.valtatec.english.to.haitian.creole.translator.R;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.FloatPanelActivity;
import com.valtatec.english.to.haitian.creole.translator.float_widget.FloatService1;

/**
 * The window a bubble tap shows: it opens the floating translation panel or closes the bubble.
 */
public class OverlayView extends FrameLayout {

    public OverlayView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.overlay_view, this, true);
        findViewById(R.id.btn_open_panel).setOnClickListener(v -> openPanel());
        findViewById(R.id.btn_close_bubble).setOnClickListener(v -> closeBubble());
    }

    /**
     * The panel starts as a new task, since a service has no task of its own.
     */
    public void openPanel() {
        setVisibility(GONE);
        Intent intent = new Intent(getContext(), FloatPanelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void closeBubble() {
        getContext().startService(new Intent(getContext(), FloatService1.class).setAction("stop"));
    }
}
