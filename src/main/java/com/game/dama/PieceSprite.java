/*
 * Draws one board piece as a scaled actor that tracks its board row, column and type. A type
 * change plays a short scale pulse and swaps the texture. revert() slides the piece back to the
 * square and type it started with. The texture grid holds the man image at [0][0] and the king
 * image at [0][1].
 */
package com.game.dama;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.dama.interfaces.GameListener;
import com.moribitotech.mtx.scene2d.AbstractActorLight;
import com.moribitotech.mtx.settings.AppSettings;

public class PieceSprite extends AbstractActorLight {
	private int row;
	private int col;
	private int default_row;
	private int default_col;
	private PieceType pieceType;
	private PieceType default_pieceType;
	private Actions move;
	
	private float default_posX;
	private float default_posY;
	private TextureRegion [][] textureRegions;
	private MoveAction action = MoveAction.MOVE;
	
	private GameListener scene;

	public PieceSprite(final GameListener scene,int row, int col, float posX, float posY, PieceType pieceType, TextureRegion [][] textureRegions) {
		// The side is 48 units times the app's world size ratio, so pieces grow and shrink with
		// the world; the man texture is set first.
		super(textureRegions[0][0], true, posX, posY, 48*
				AppSettings.getWorldSizeRatio(), 48*
				AppSettings.getWorldSizeRatio());
		this.textureRegions = textureRegions;
		this.pieceType = pieceType;
		this.row = row;
		this.col = col;
		// The starting square, position and type are kept so that revert() can restore them later.
		this.default_row = row;
		this.default_col = col;
		this.default_posX = posX;
		this.default_posY = posY;
		this.default_pieceType = pieceType;
		this.scene = scene;
	}
	
	public float getFromScale() {
		return 1.1f;
	}

	public float getFromScaleCPU() {
		return 1.0f;
	}

	public float getToScale() {
		return 0.9f;
	}
	
	public void setRow(int row) {
		this.row = row;
	}
	
	public int getRow() {
		return this.row;
	}
	
	public void setCol(int col) {
		this.col = col;
	}
	
	public int getCol() {
		return this.col;
	}
	
	public void setPieceType(PieceType pieceType) {
		// A repeated type or EMPTY_SQUARE is ignored, so the texture never changes to an empty
		// look.
		if(pieceType!=this.pieceType && pieceType!=PieceType.EMPTY_SQUARE){
			this.pieceType = pieceType;
			// The piece jumps to 1.1 scale, then shrinks to 0.9 over 0.3 seconds.
			this.setScale(getFromScale());
			this.addAction(Actions.scaleTo(getToScale(), getToScale(), 0.3f));
			if(pieceType==PieceType.PLAYER_1_NORMAL || pieceType == PieceType.PLAYER_2_NORMAL){
				this.setTextureRegion(textureRegions[0][0], true);
			}else{
				this.setTextureRegion(textureRegions[0][1], true);
			}
		}
	}
	
	public PieceType getPieceType() {
		return pieceType;
	}
	
	public void revert(){
		// The duration is worked out from the current square before row and col are reset to the
		// defaults.
		float durate = Utility.getMotionDuration(row, default_row, col, default_col);
		this.row = default_row;
		this.col = default_col;
		this.pieceType = default_pieceType;
		
		if(pieceType==PieceType.PLAYER_1_NORMAL || pieceType == PieceType.PLAYER_2_NORMAL){
			this.setTextureRegion(textureRegions[0][0], true);
		}else{
			this.setTextureRegion(textureRegions[0][1], true);
		}
		// The piece is made visible again in case it was hidden, then slides home with a sine
		// ease-out.
		this.setVisible(true);
		this.addAction(Actions.moveTo(default_posX, default_posY, durate,Interpolation.sineOut));
	}

}
