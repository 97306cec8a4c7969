package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob library: no ad network, blank ads. The banner is a plain grey view whose
 * LoadAd raises ReceiveAd (held while paused); the interstitial is ready once loaded, and Show
 * raises AdOpened, then AdClosed.
 */
public class AdViewWrapper extends ViewWrapper<View> {
    public final Object SIZE_SMART_BANNER = "SMART_BANNER";
    private BA ba;
    private String eventName;
    private boolean paused, pending;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        Initialize(ba, "");
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        getObject().setBackgroundColor(0xFFE0E0E0);
    }

    public void LoadAd() {
        pending = true;
        if (!paused) {
            pending = false;
            ba.raiseEventFromUI(getObject(), eventName + "_receivead");
        }
    }

    public void Pause() {
        paused = true;
    }

    public void Resume() {
        paused = false;
        if (pending)
            LoadAd();
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        public void LoadAd() {
            ready = true;
        }

        public boolean getReady() {
            return ready;
        }

        public void Show() {
            if (!ready)
                return;
            ready = false;
            ba.raiseEventFromUI(this, eventName + "_adopened");
            ba.raiseEventFromUI(this, eventName + "_adclosed");
        }
    }
}
