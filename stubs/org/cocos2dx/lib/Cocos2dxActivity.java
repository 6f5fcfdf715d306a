// Stand-in for the cocos2d-x engine's Cocos2dxActivity, which no registry serves:
// a plain Activity whose game view is a blank placeholder.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
