/*
 * Lets a subclass drag views onto targets. setDrager starts a drag on a move touch while
 * dragSwitcher is on and hides the original view. setReceiver passes a drop to check, along with
 * the dragged view and the target view. A drag that ends without a drop restores the view through
 * recover.
 */
package com.game.support;

import android.graphics.drawable.AnimationDrawable;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class BasicDrag extends BasicMenu{
	public boolean dragSwitcher;
	public View dragging;
	public boolean isDragged;
	
	public void recover(final View dragged)
	{
		dragged.post(new Runnable(){
			@Override
			public void run(){
				dragged.setVisibility(View.VISIBLE);
				try{
					((AnimationDrawable)dragged.getBackground()).stop();
				}catch(Exception e){}
			}
			
		});
	}
	
	public void setDrager(final View drager)
	{
		drager.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View img, MotionEvent motion){
				if(motion.getAction() == MotionEvent.ACTION_MOVE && dragSwitcher)
				{
					dragging = img;
					isDragged = false;
					img.startDrag(null, new View.DragShadowBuilder(img), img, 0);
					img.setVisibility(View.INVISIBLE);//Invisible,別用GONE
				}
				return false;
			}
		});
		
		drager.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View img){
				recover(img);
			}
		});
	}
	
	public void setReceiver(final View receiver)
	{
		receiver.setOnDragListener(new View.OnDragListener(){
			@Override
			public boolean onDrag(View formerView, DragEvent drag){
				switch(drag.getAction()){
					case DragEvent.ACTION_DRAG_STARTED:
						// Returning true on start is what lets this view receive the later drop
						// and end events.
						return true;
					case DragEvent.ACTION_DRAG_ENDED:
						// isDragged is set on drop, so only a drag that ended without a drop shows
						// the view again.
						if(!isDragged)
							recover(dragging);
						break;
					case DragEvent.ACTION_DROP:
						check(dragging, formerView);
						isDragged = true;
						break;
					default:
						break;
				}
				return false;
			}
		});
	}
	

	public abstract void check(View former, View latter);
}
