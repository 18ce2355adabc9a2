/*
 * A single static list of image addresses, shared across screens, that lives only as long as the
 * process.
 */
package com.nostra13.example.universalimageloader;

import java.util.ArrayList;

/**
 * The image addresses the grid and the pager show, filled by CarService and MainMenu.
 */
public final class Constants {
	public static final ArrayList<String> imageList = new ArrayList<String>();
}
