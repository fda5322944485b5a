/*
 * Runs a drag-to-answer screen. Tapping the question image picks a random answer index and shows
 * its name. Long-pressing one of the draggable images then starts a drag, hides that image and
 * records whether its index is the answer. A drop on the question image shows the dragged picture
 * with a success toast, or shows an error toast, plays a failure sound and brings the image back.
 * Drags are allowed only after the question is tapped, and a correct drop blocks new drags until
 * the next tap. The listeners share state through the fields.
 */
package com.game.support;

import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.support.dhr.BasicPage;

import java.util.Random;

public class CopyOfGame1 extends BasicPage {
	/**
	 * dragging is the view from the latest drag; isCorrect is decided when the drag starts, and
	 * isDropped tells a drop on the target from a drag released elsewhere.
	 */
	private ImageView dragging = null;
	private boolean isCorrect,isDropped;
	private int ans;
	private boolean isClicked;
	private Drawable originBg;
	@Override
	protected void findViews(){
		
	}
	/*
	 * dragerId需按dragerId[ans]顺序排成正确顺序
	 * nameId依dragerId排成正确顺序
	 */
	public void onCreate(Bundle savedInstanceState, int contentView,int rankingId,int clockId,final int questId,final int textId, final int failId,
			final int[] dragerId,final String[] nameId) {
		super.onCreate(savedInstanceState, contentView, rankingId,clockId);
		isClicked=false;

		final ImageView quest = (ImageView)findViewById(questId);
		// Saved so each new question clears the picture left by a previous correct answer.
		originBg = quest.getDrawable();
		quest.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				quest.setImageDrawable(originBg);
				// Brings back the image hidden by the last correct drop.
				if (dragging!=null)
					dragging.setVisibility(View.VISIBLE);
				Random random = new Random();
				// ans indexes both dragerId and nameId, so the two arrays must share order and
				// length.
				ans = random.nextInt(dragerId.length);
				isClicked=true;
				TextView text = (TextView)findViewById(textId);
				text.setText(nameId[ans]);
			}
		});
	    
		for (int i=0;i<dragerId.length;++i){
			final ImageView curDrag = (ImageView)findViewById(dragerId[i]);
			final int index = i;
			
			curDrag.setOnLongClickListener(new View.OnLongClickListener(){
				@Override
				public boolean onLongClick(View v) {
					if (isClicked) {
						dragging = curDrag;
						isDropped=false;
						ClipData data = null;
						View.DragShadowBuilder builder = new View.DragShadowBuilder(v);
						// The view goes in as the drag's local state and is hidden once the drag
						// starts, so only its shadow moves.
						curDrag.startDrag(data, builder, v, 0);
						curDrag.setVisibility(View.INVISIBLE);
						if (index == ans) isCorrect = true;
						else isCorrect = false;
					}
					// The long click is consumed even when no question is active.
					return true;
				}
			});
		}
		
	    quest.setOnDragListener(new View.OnDragListener(){
	    	@Override  
	        public boolean onDrag(View v, DragEvent event) {  
	    		boolean ret=false;
	            switch (event.getAction()) {  
	            case DragEvent.ACTION_DRAG_STARTED:  
	            	Log.i("BasicDrag", "Drag Started!");
	            	// Returning true for ACTION_DRAG_STARTED is what makes this view receive the
	            	// later events of the drag.
	            	ret=true;
	                break;  
	            case DragEvent.ACTION_DRAG_ENTERED:
	                break;
	            case DragEvent.ACTION_DRAG_EXITED:
	            	break;
	            case DragEvent.ACTION_DROP:  
	            	Log.i("BasicDrag", "Dropped!");
	            	isDropped=true;
	            	if (isCorrect) {
	            		quest.setImageDrawable(dragging.getDrawable());
	            		Toast toast = Toast.makeText(getApplicationContext(), "回答正确！", Toast.LENGTH_SHORT);   
		                toast.show();
		                // Blocks further drags until the question is tapped again.
		                isClicked=false;
	            	}
	            	else {
		                Toast toast = Toast.makeText(getApplicationContext(), "回答错误，请重试！", Toast.LENGTH_SHORT);   
		                toast.show();
		                
		                MediaPlayer mp=MediaPlayer.create(getApplicationContext(), failId); 
		                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                    @Override
		                    public void onCompletion(MediaPlayer mp) {
		                    	mp.release();
		                    }
		                });
		                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		                    @Override
		                    public void onPrepared(MediaPlayer mp) {
		                        mp.start();
		                    }
		                });
		                // A wrong answer puts the dragged image back in place.
		                dragging.setVisibility(View.VISIBLE);  
	            	}
	                break;  
	            case DragEvent.ACTION_DRAG_ENDED:
	            	// The drag ended without reaching the target, so the image is restored; post
	            	// runs it later on the UI thread.
	            	if (isDropped==false) {
	            		dragging.post(new Runnable() {
			                @Override
			                public void run() {
			                    dragging.setVisibility(View.VISIBLE);
			                }
			            });
	            	}
	                break;        
	            default:  
	                break;  
	            }
	            return ret;  
	        } 
	    });
	}
}
