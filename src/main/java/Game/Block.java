/*
 * Builds map cells and layers from one 16×16 tile sheet. The sheet is split into a grid once per
 * instance, and each cell method wraps a fixed region in a new static tile and cell, so every call
 * returns a fresh Cell for the caller to place. The layer methods create empty layers 50 cells
 * wide and 200 tall with 16-pixel tiles.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;

public class Block {
	
	
	Texture mytiles=new Texture(Gdx.files.internal("maps/mytiles.png"));
	
	//split the tiles into individual textures
	TextureRegion[][] splitTiles=TextureRegion.split(mytiles,16,16);
	
	
	
	public Cell Platform() {
		Cell cell=new Cell();
		cell.setTile(new StaticTiledMapTile(splitTiles[0][1]));
		return cell;
	}
	
	public Cell Coin() {
		Cell cell=new Cell();
		cell.setTile(new StaticTiledMapTile(splitTiles[1][1]));
		return cell;
	}
	
	public Cell Portal() {
		Cell cell=new Cell();
		cell.setTile(new StaticTiledMapTile(splitTiles[1][2]));
		return cell;
	}
	
	public Cell CheckPointOff() {
		Cell cell=new Cell();
		cell.setTile(new StaticTiledMapTile(splitTiles[2][3]));
		return cell;
	}
	
	public Cell CheckPointOn() {
		Cell cell=new Cell();
		cell.setTile(new StaticTiledMapTile(splitTiles[2][4]));
		return cell;
	}
	
	public Cell Wall() {
		Cell cell=new Cell();
		cell.setTile(new StaticTiledMapTile(splitTiles[0][0]));
		return cell;
	}
	
	public void Grass() {
		
	}
	
	public void Trap() {
		
	}
	
	public TiledMapTileLayer WallLayer() {
		return new TiledMapTileLayer(50, 200, 16, 16);
	}
	
	public TiledMapTileLayer CoinsLayer() {
		return new TiledMapTileLayer(50, 200, 16, 16);
	}
	
	public TiledMapTileLayer CheckPointLayer() {
		return new TiledMapTileLayer(50, 200, 16, 16);
	}
	
}
