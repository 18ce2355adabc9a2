/*
 * Holds one car's specifications as plain strings, set through setters by the code that reads the
 * car data and read back through getters by the screens that show it. Because the class is
 * Serializable, a whole Car can travel inside an Intent extra. Every field is a String, so values
 * such as "$2,400,000" or "2010-2015" keep their exact text and nothing is parsed here. Any field
 * whose setter never ran stays null.
 */
package com.alvetro;

import java.io.Serializable;

/**
 * One car's specifications as read from cardata.xml; handed to the detail screens as the
 * "carSpecs" extra.
 */
public class Car implements Serializable {
	/**
	 * Java checks this number when it reads a Car back from an extra; keeping it fixed lets a
	 * stream written by a compatible layout of this class still load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only written here, through setCarID; this class has no getter for it.
	 */
	private String carID;
	private String carName;
	private String manufacturer;
	private String engine;
	private String acceleration;
	private String transmissionType;
	private String designer;
	/**
	 * Holds display text such as "$455,000", so any comparison or sort on this field is textual,
	 * not numeric.
	 */
	private String price;
	private String topspeed;
	/**
	 * Its accessors are spelled getqtrMile and setqtrMile, in lower case, and callers must use
	 * that spelling; enginePower's accessors follow the same pattern.
	 */
	private String qtrMile;
	private String enginePower;
	private String productionYears;
	private String country;
	/**
	 * There are six separate image address slots, each null until its own setter runs; no index or
	 * array ties them together.
	 */
	private String imageURL1;
	private String imageURL2;
	private String imageURL3;
	private String imageURL4;
	private String imageURL5;
	private String imageURL6;

	public void setCarID(String carID) {
		this.carID = carID;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getAcceleration() {
		return acceleration;
	}

	public void setAcceleration(String acceleration) {
		this.acceleration = acceleration;
	}

	public String getTransmissionType() {
		return transmissionType;
	}

	public void setTransmissionType(String transmissionType) {
		this.transmissionType = transmissionType;
	}

	public String getDesigner() {
		return designer;
	}

	public void setDesigner(String designer) {
		this.designer = designer;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTopspeed() {
		return topspeed;
	}

	public void setTopspeed(String topspeed) {
		this.topspeed = topspeed;
	}

	public String getqtrMile() {
		return qtrMile;
	}

	public void setqtrMile(String qtrMile) {
		this.qtrMile = qtrMile;
	}

	public String getenginePower() {
		return enginePower;
	}

	public void setenginePower(String enginePower) {
		this.enginePower = enginePower;
	}

	public String getProductionYears() {
		return productionYears;
	}

	public void setProductionYears(String productionYears) {
		this.productionYears = productionYears;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getImageURL1() {
		return imageURL1;
	}

	public void setImageURL1(String imageURL1) {
		this.imageURL1 = imageURL1;
	}

	public String getImageURL2() {
		return imageURL2;
	}

	public void setImageURL2(String imageURL2) {
		this.imageURL2 = imageURL2;
	}

	public String getImageURL3() {
		return imageURL3;
	}

	public void setImageURL3(String imageURL3) {
		this.imageURL3 = imageURL3;
	}

	public String getImageURL4() {
		return imageURL4;
	}

	public void setImageURL4(String imageURL4) {
		this.imageURL4 = imageURL4;
	}

	public String getImageURL5() {
		return imageURL5;
	}

	public void setImageURL5(String imageURL5) {
		this.imageURL5 = imageURL5;
	}

	public String getImageURL6() {
		return imageURL6;
	}

	public void setImageURL6(String imageURL6) {
		this.imageURL6 = imageURL6;
	}
}
