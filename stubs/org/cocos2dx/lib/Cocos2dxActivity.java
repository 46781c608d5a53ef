// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt): a frame layout holding
// one plain solid-colour view in place of the game's GL view. No native library is loaded.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        View glView = new View(this);
        glView.setBackgroundColor(Color.rgb(30, 60, 120));

        mFrameLayout = new FrameLayout(this);
        mFrameLayout.addView(glView);
        setContentView(mFrameLayout);
    }
}
