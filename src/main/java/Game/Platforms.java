/*
 * Generates the climbable level: as the player nears the highest row, a new platform row is
 * written to the platforms layer with a coin above it. Each row rises by a random height and
 * shifts left or right by a random gap, while checkWall keeps it away from the walls. Once the
 * player reaches levelHeight, a single checkpoint row is written instead, and generation stops
 * until isCheckPointCreated is cleared.
 */
package Game;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.math.MathUtils;

public class Platforms {
	
	static int minWidth;
	static int maxWidth;
	static int posY;
	static boolean left;
	static int minGapLeft;
	static int minGapRight;
	static int maxGapLeft;
	static int maxGapRight;
	static int minHeight;
	static int maxHeight;
	public static int levelHeight;
	
	static boolean firstPlatform=false;
	int beginX;
	int endX;
	public static boolean isCheckPointCreated=false;
	
	/**
	 * Each call narrows platforms by one tile until the maximum width is 2 and raises the vertical
	 * step by one until its maximum is 6. It also widens both horizontal gaps by one until the
	 * right maximum is 8.
	 */
	static void downSize() {
		if (maxWidth>2) {
		maxWidth--;
		minWidth--;
		}
		if (maxHeight<6) {
		maxHeight++;
		minHeight++;
		}
		
		if (maxGapRight<8) {
		maxGapRight++;
		minGapRight++;
		minGapLeft--;
		maxGapLeft--;
		}
	}
	
	static void setNormalPlatform() {
		levelHeight=50;
		firstPlatform=false;
		isCheckPointCreated=false;
		maxWidth=5;
		minWidth=4;
		minHeight=4;
		maxHeight=5;
		minGapLeft=-3;
		maxGapLeft=-2;
		minGapRight=2;
		maxGapRight=3;
		posY=3;
	}

	Block b=new Block();
	
	protected void createPlatform() {
		// A row is only made when the player is within 3 of the last row; for example, a row at 9
		// triggers generation once the player passes y 6.
		if(Player.position.y+3>posY) {	
			if(!isCheckPointCreated) {
				randomPlatform();		
			}
			
		}
	}

	private void createFirstPlatform(TiledMapTileLayer layer,Cell cell) {
		beginX=MathUtils.random(2,43);
		checkWall();
		
		endX=beginX+MathUtils.random(4,5);
		posY+=2;
		for (int x=beginX;x<endX;x++) {
			for(int y=posY;y<posY+1;y++) {
				layer.setCell(x, y, cell);
			}
		}
		
		
		
	}
	
	private void randomPlatform() {
		TiledMapTileLayer platform=((TiledMapTileLayer)World.map.getLayers().get("platforms"));
		if (Player.position.y<levelHeight) {
			if (!firstPlatform) {
				createFirstPlatform(platform,b.Platform());
				firstPlatform=true;
			}else {
					
		
		posY+=MathUtils.random(minHeight,maxHeight);
		left=MathUtils.randomBoolean();
		if (left) {
			beginX+=MathUtils.random(minGapLeft,maxGapLeft);
		}else {
			beginX+=MathUtils.random(minGapRight,maxGapRight);
		}
		checkWall();

		endX=beginX+MathUtils.random(minWidth,maxWidth);

		
		for (int x=beginX;x<endX;x++) {
			for(int y=posY;y<posY+1;y++) {
				// Platform creation
				platform.setCell(x, y, b.Platform());
			}
		}
		
			}
		
		
		// coins layer of the map
		TiledMapTileLayer coinsLayer=((TiledMapTileLayer)World.map.getLayers().get("coins"));
		
		
		// random x position of the coin
		int pfX=MathUtils. random(beginX,endX-1);
		// put coin
		coinsLayer.setCell(pfX, posY+1,b.Coin());
		
		}else {
			if (!isCheckPointCreated) {	
			createCheckPointPlatform();
			}
		}
		
	}
	
	public void createCheckPointPlatform() {
		
			TiledMapTileLayer checkPointLayer=((TiledMapTileLayer)World.map.getLayers().get("checkpoint"));
			posY+=5;

	
			
			for (int x=beginX;x<endX;x++) {
				for(int y=posY;y<posY+1;y++) {
					// Platform creation
					
					checkPointLayer.setCell(x, y, b.CheckPointOff());
				}
			}
			
			isCheckPointCreated=true;
		
		}

	private void checkWall() {
	       // Rows starting left of column 11 move right by twice the largest right gap, and rows
	       // starting beyond column 41 move left by twice the largest left gap, which is negative.
	       if(beginX<11) {
	             beginX+=maxGapRight*2;
	       }if(beginX>41) {
	             beginX+=maxGapLeft*2;
	       }
	}
	


}
