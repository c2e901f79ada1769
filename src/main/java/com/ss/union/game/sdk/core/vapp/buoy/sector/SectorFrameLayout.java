/*
 * Lays out a floating-ball menu as a RelativeLayout: every child except one main view fans out
 * from it in an arc when expanded, then folds back when collapsed. toggle chooses a direction from
 * the expanded flag, and that flag changes only when an animation ends or collapse is called. Each
 * item gets its own AnimatorSet that slides it between a quarter of its offset and the full offset
 * while fading it in or out. directionRight picks the angles for the first two items, and the rest
 * share one formula. An optional SectorCallback is told when each set ends.
 */
package com.ss.union.game.sdk.core.vapp.buoy.sector;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.ss.union.game.sdk.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮球扇形布局
 */

public class SectorFrameLayout extends RelativeLayout {
    /** 悬浮球菜单是否展开 */
    private boolean expanded = false;
    // Angles in degrees for the first two items, facing right or left
    private static final int RIGHT_SECOND_ANGLE = 80;
    /**
     * LEFT_FIRST_ANGLE at 181 degrees points just past horizontal, so the first left-facing item sits
     * slightly below the centre line.
     */
    private static final int LEFT_FIRST_ANGLE = 181;
    /**
     * Both left angles are mirrored by the leading minus signs, so 181 degrees gives x ≈ +1 and y
     * ≈ +0.017, which puts the item to the right and slightly down.
     */
    private static final int LEFT_SECOND_ANGLE = 104;
    /**
     * One degree gives x ≈ -1 and y ≈ -0.017, which puts the first right-facing item to the left
     * and slightly up.
     */
    private static final int RIGHT_FIRST_ANGLE = 1;
    /**
     * This child is left out of the fanned items; if it is never set (null), every child is
     * animated.
     */
    private View mainView;
    /**
     * May be null; it is checked before each call.
     */
    private SectorCallback listener;
    /** directionRight==true right    directionRight==false left */
    private boolean directionRight = true;

    public SectorFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SectorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SectorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the children in index order, skipping mainView, and that index decides each item's
     * angle in both animations.
     */
    private  List<View> getCollapseViews(){
        List<View> views = new ArrayList<>();
        for(int i = 0 ; i< this.getChildCount();i++){
            if(this.getChildAt(i)!=mainView){
                views.add(this.getChildAt(i));
            }
        }
        return views;
    }
    public void setMainView(View mainView){
        this.mainView = mainView;
    }

    /**
     * Uses a 50 dp radius. Because expanded flips only when an animation ends, calling toggle
     * again mid-animation runs the same direction once more.
     */
    public void toggle(){
        if(expanded){
            animateCollapse(50);
        }else {
            animateExpand(50);
        }
    }

    /**
     * Hides the items at once without animating or calling the listener; their translation and
     * alpha are left as they were.
     */
    public void collapse(){
        expanded = false;
        setViewsVisibility(getCollapseViews(),View.GONE);
    }

    private void setViewsVisibility(List<View> list,int visibility){
        for(View v:list){
            v.setVisibility(visibility);
        }
    }

    /**
     * Only affects the next animate call; items already placed keep their offsets.
     */
    public void setDirectionRight(boolean right){
        directionRight = right;
    }

    /**
     * Makes the items visible before animating, so they show while they slide out from near the
     * ball to their arc positions.
     */
    public void animateExpand(int baseRadius){
        List<View> views = getCollapseViews();
        setViewsVisibility(views,View.VISIBLE);
        for(int i=0 ;i<views.size();i++){
            AnimatorSet animationSet = new AnimatorSet();
            // Default angle for items from index 2 on: i=2 gives 5π/9 = 100°, so x = -cos ≈ 0.174
            // and y = -sin ≈ -0.985, which places the item slightly right and above.
            double degree = (Math.PI*(1+i*2))/9;
            double x = -Math.cos(degree);
            double y = -Math.sin(degree);
            // The first two items use fixed angles instead of the formula; for example,
            // RIGHT_SECOND_ANGLE 80° gives x ≈ -0.174 and y ≈ -0.985.
            if(directionRight) {
                if (i == 0) {
                    x = -Math.cos(RIGHT_FIRST_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(RIGHT_FIRST_ANGLE * Math.PI / 180);
                } else if (i == 1) {
                    x = -Math.cos(RIGHT_SECOND_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(RIGHT_SECOND_ANGLE * Math.PI / 180);
                }
            }else {
                if (i == 0) {
                    x = -Math.cos(LEFT_FIRST_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(LEFT_FIRST_ANGLE * Math.PI / 180);
                } else if (i == 1) {
                    x = -Math.cos(LEFT_SECOND_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(LEFT_SECOND_ANGLE * Math.PI / 180);
                }
            }
            // Turns the unit direction into pixels; with a radius of 50 dp, item 0 facing right
            // moves about one radius to the left.
            x *= dpToPx(baseRadius);
            y *= dpToPx(baseRadius);
            // Starting at a quarter of the offset makes each item appear to grow outward from near
            // the ball while its alpha goes 0 to 1.
            animationSet.playTogether(ObjectAnimator.ofFloat(views.get(i),"translationX",(float)(x*0.25),(float)x),
                    ObjectAnimator.ofFloat(views.get(i),"translationY",(float)(y*0.25),(float)y),
                    ObjectAnimator.ofFloat(views.get(i),"alpha",0,1).setDuration(300));
            animationSet.setInterpolator(new DecelerateInterpolator());
            // The 300 ms duration and 20 ms delay set on the AnimatorSet apply to all three
            // animators in it.
            animationSet.setDuration(300).setStartDelay(20);
            animationSet.start();
            animationSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs once per item's set, so with three items onExpanded is called three
                    // times.
                    expanded = true;
                    if(listener!=null){
                        listener.onExpanded();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Uses the same offsets as animateExpand so each item starts where expansion left it, then
     * shrinks back to a quarter while fading out over 200 ms with no start delay.
     */
    public void animateCollapse(int baseRadius){
        List<View> views = getCollapseViews();
        for(int i=0 ;i<views.size();i++){
            AnimatorSet animationSet = new AnimatorSet();
            // Must match the angle logic in animateExpand, or items would jump at the start of the
            // collapse.
            double degree = (Math.PI*(1+i*2))/9;
            double x = -Math.cos(degree);
            double y = -Math.sin(degree);
            if(directionRight) {
                if (i == 0) {
                    x = -Math.cos(RIGHT_FIRST_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(RIGHT_FIRST_ANGLE * Math.PI / 180);
                } else if (i == 1) {
                    x = -Math.cos(RIGHT_SECOND_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(RIGHT_SECOND_ANGLE * Math.PI / 180);
                }
            }else {
                if (i == 0) {
                    x = -Math.cos(LEFT_FIRST_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(LEFT_FIRST_ANGLE * Math.PI / 180);
                } else if (i == 1) {
                    x = -Math.cos(LEFT_SECOND_ANGLE * Math.PI / 180.0);
                    y = -Math.sin(LEFT_SECOND_ANGLE * Math.PI / 180);
                }
            }
            x *= dpToPx(baseRadius);
            y *= dpToPx(baseRadius);
            animationSet.playTogether(ObjectAnimator.ofFloat(views.get(i),"translationX",(float)x,(float)(x*0.25)),
                    ObjectAnimator.ofFloat(views.get(i),"translationY",(float)y,(float)(y*0.25)),
                    ObjectAnimator.ofFloat(views.get(i),"alpha",1,0).setDuration(200));
            animationSet.setDuration(200);
            animationSet.start();
            animationSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each ending set hides the whole item list and calls onCollapsed, so both
                    // happen once per item.
                    setViewsVisibility(views,View.GONE);
                    expanded = false;
                    if(listener!=null){
                        listener.onCollapsed();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

    }

    /**
     * Receives the end of each item's expand or collapse animation.
     */
    public interface SectorCallback{
        void onExpanded();
        void onCollapsed();
    }

    public void setListener(SectorCallback listener) {
        this.listener = listener;
    }

    /**
     * Radius values are passed in dp and converted to whole pixels here.
     */
    private int dpToPx(int dp) {
        return DisplayUtils.dpToPx(dp);
    }

}
