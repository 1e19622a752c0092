/*
 * Spawns, moves and draws decorative clouds kept in a shared static set. loadClouds must fill the
 * two textures before drawCloud runs. createCloud places a cloud just off the left or right edge
 * with a random speed and height. updateCloud draws all clouds, then moves each one sideways by
 * its speed times delta and drops those that leave the screen.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class Cloud {
	
	static Texture[] cloudTexture;
	static float posY;
	
	static Set<cloud> clouds=new HashSet<>();
	
	static class cloud{
		int type;
		float x;
		float y;
		
		float vx;
		boolean left;
	}
	
	SpriteBatch batch=new SpriteBatch();
	int width=Gdx.graphics.getWidth();
	int height=Gdx.graphics.getHeight();             
	
	Random rnd=new Random();
	
	public static void loadClouds() {
		cloudTexture=new Texture[2];
		for (int i=0;i<2;i++) {
			cloudTexture[i]=new Texture(Gdx.files.internal("tex/bg/cloud"+Integer.toString(i+1)+".png"));
		}
	}
	
	public void createCloud() {
		cloud c=new cloud();
		
		
		c.left=MathUtils.randomBoolean();
		c.type=rnd.nextInt(2);
		if(c.left) {
			c.x=-width/3;
		}else {
			c.x=width;
		}
		
		c.vx=MathUtils.random(10, 70);
		// Height is picked between one third and two thirds of the screen, offset by the current
		// scroll posY so that new clouds appear in view after the player has climbed.
		c.y=MathUtils.random(height/3+posY,height-height/3+posY);
		
		clouds.add(c);
	}
	
	public void updateCloud(float delta) {
		//draw all the clouds
		drawCloud();
		Iterator<cloud> i=clouds.iterator();
		//update clouds position
		while(i.hasNext()) {
			cloud c=i.next();
		if (c.left) {
			c.x+=c.vx*delta;
		}else {
			c.x-=c.vx*delta;
		}
		if (c.x>width || c.x<-width/3 ||c.y<0) {
			i.remove();
		}
		}
		
	}
	

	
	public void drawCloud() {
		batch.begin();    
		posY=((Player.position.y)*5-50-World.deduction);
		//calculate and draw all the clouds
		for (cloud c:clouds) {
			if (Player.position.y>10) {
				batch.draw(cloudTexture[c.type],c.x,c.y-posY,width/4,height/4);
			}else {
				batch.draw(cloudTexture[c.type],c.x,c.y,width/4,height/4);
			}
			
		}
		batch.end();
	}

}
