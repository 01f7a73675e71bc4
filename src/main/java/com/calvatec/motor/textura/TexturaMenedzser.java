/*
 * Loads atlases in two phases: atlaszBetolteseAsync queues an atlas path (folder + name +
 * ".atlas") with the AssetManager. Once the manager has finished loading it,
 * betoltottAtlaszInicializalasa pulls the atlas out, sets linear filtering on its pages and copies
 * its regions into one name map. getTexturaRegio reads only that map.
 */
package com.calvatec.motor.textura;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads the texture atlases of the asset set's folder and looks regions up by name across all
 * initialized atlases, so every region name must be unique.
 */
public class TexturaMenedzser {
	String konyvtar;
	AssetManager am;
	HashMap<String, TextureRegion> regiok = new HashMap<String, TextureRegion>();

	public TexturaMenedzser(String konyvtar, AssetManager am) {
		this.konyvtar = konyvtar;
		this.am = am;
	}

	public void atlaszBetolteseAsync(String nev) {
		// Only queues the load; the atlas can be read once the AssetManager has finished it.
		am.load(konyvtar + nev + ".atlas", TextureAtlas.class);
	}

	public void betoltottAtlaszInicializalasa(String nev) {
		// The path is rebuilt the same way as in atlaszBetolteseAsync, so both calls must get the
		// same nev.
		TextureAtlas atlasz = am.get(konyvtar + nev + ".atlas", TextureAtlas.class);
		// Linear filtering for both minification and magnification, on every page of the atlas.
		for (Texture t : atlasz.getTextures()) t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// A name already present from an earlier atlas is replaced by this atlas's region.
		for (TextureAtlas.AtlasRegion r : atlasz.getRegions()) regiok.put(r.name, r);
	}

	public TextureRegion getTexturaRegio(String nev) {
		TextureRegion r = regiok.get(nev);
		// A missing name is only logged; the caller receives null.
		if (r == null) Gdx.app.error("TexturaMenedzser", "no region " + nev);
		return r;
	}
}
