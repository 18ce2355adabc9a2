/*
 * Looks up one car in an XML document held as a string and copies its fields into a Car, matching
 * either by id or by name. Each lookup reparses the whole string. The string lives in a static
 * field set by the constructor, so every instance reads whatever XML was passed most recently.
 * While copying, the matched car's image texts are placed in the shared Constants.imageList.
 * loadImageFromWeb separately fetches a URL and decodes it into a Drawable.
 */
package com.alvetro;

import android.graphics.drawable.Drawable;

import com.nostra13.example.universalimageloader.Constants;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CarService {

	private static String carXml;
	public CarService(String carXmlDoc){
		CarService.carXml = carXmlDoc;
	}
	/**
	 * Returns the text of the first child of the first sTag element anywhere under eElement. A
	 * missing tag or an empty element yields a null node and a NullPointerException, which the
	 * callers' catch absorbs, so the Car stays only partly filled.
	 */
	private  String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();

	}

	/**
	 * Never returns null: if nothing matches, or parsing fails, the result is a fresh or partly
	 * filled Car. Every matching element is applied in turn, so with duplicate ids the last
	 * match's fields win.
	 */
	public  Car getCarInfo(String carID){
		Car car = new Car();
		try{
			 
			InputStream is = new ByteArrayInputStream( carXml.getBytes() );
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder;
	
			dBuilder = dbFactory.newDocumentBuilder();

			Document doc = dBuilder.parse(is);

			// Normalizing merges adjacent text nodes, so getTagValue's single first child holds
			// the whole value.
			doc.getDocumentElement().normalize();
			
			NodeList nList = doc.getElementsByTagName("car");
			
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					
					if(carID.equals(getTagValue("id", eElement))){
						car.setAcceleration(getTagValue("acceleration", eElement));
						car.setManufacturer(getTagValue("manufacturer", eElement));
						car.setCarName(getTagValue("name", eElement));
						car.setEngine(getTagValue("enginespecs", eElement));
						car.setTransmissionType(getTagValue("transmissiontype", eElement));
						car.setDesigner(getTagValue("designer", eElement));
						car.setPrice(getTagValue("price", eElement));
						car.setTopspeed(getTagValue("topspeed", eElement));
						car.setqtrMile(getTagValue("qtrmile", eElement));
						car.setenginePower(getTagValue("enginepower", eElement));
						// The id comes from the argument, which equals the element's id text on
						// this branch.
						car.setCarID(carID);
						car.setProductionYears(getTagValue("production", eElement));
						car.setCountry(getTagValue("country", eElement));

						NodeList nl = eElement.getElementsByTagName("imageurl");
						// Index i picks the setter, so the first six imageurl elements fill
						// ImageURL1 to ImageURL6 and any further ones set no field.
						for(int i = 0; i < nl.getLength();i++){
							Node imageurl = nl.item(i);
							if(imageurl.getNodeType() == Node.ELEMENT_NODE){
								Element img = (Element) imageurl;
								Constants.imageList.add(img.getTextContent());
								switch(i){
								case 0:
									car.setImageURL1(img.getTextContent());
									break;
								case 1:
									car.setImageURL2(img.getTextContent());
									break;
								case 2:
									car.setImageURL3(img.getTextContent());
									break;
								case 3:
									car.setImageURL4(img.getTextContent());
									break;
								case 4:
									car.setImageURL5(img.getTextContent());
									break;
								case 5:
									car.setImageURL6(img.getTextContent());
									break;	
								}
							}
						}
							NodeList nl2 = eElement.getElementsByTagName("image");
							// Clearing here discards the imageurl texts just added. After a match
							// the list holds only this car's image texts in document order, and it
							// is empty if the car has none. Without a match the list keeps its
							// earlier contents.
							Constants.imageList.clear();
							for(int y = 0; y < nl2.getLength();y++){
								Node imageurl2 = nl2.item(y);
								if(imageurl2.getNodeType() == Node.ELEMENT_NODE){
									Element img = (Element) imageurl2;
									Constants.imageList.add(img.getTextContent());

								}
							}




					}
				}

			}

		} catch (Exception e) {
			// Any failure, including a missing tag, ends the scan and is only printed; the Car
			// built so far is still returned.
			e.printStackTrace(System.out);
		}
		return car;
	}
	/**
	 * Works like getCarInfo, but matches on the exact, case-sensitive name text and takes the id
	 * from the element instead.
	 */
	public  Car getCarInfobyCarName(String carName){
		Car car = new Car();
		try{

			InputStream is = new ByteArrayInputStream( carXml.getBytes() );
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder;

			dBuilder = dbFactory.newDocumentBuilder();

			Document doc = dBuilder.parse(is);

			doc.getDocumentElement().normalize();

			NodeList nList = doc.getElementsByTagName("car");

			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					if(carName.equals(getTagValue("name", eElement))){
						car.setAcceleration(getTagValue("acceleration", eElement));
						car.setManufacturer(getTagValue("manufacturer", eElement));
						car.setCarName(getTagValue("name", eElement));
						car.setEngine(getTagValue("enginespecs", eElement));
						car.setTransmissionType(getTagValue("transmissiontype", eElement));
						car.setDesigner(getTagValue("designer", eElement));
						car.setPrice(getTagValue("price", eElement));
						car.setTopspeed(getTagValue("topspeed", eElement));
						car.setqtrMile(getTagValue("qtrmile", eElement));
						car.setenginePower(getTagValue("enginepower", eElement));
						car.setCarID(getTagValue("id", eElement));
						car.setProductionYears(getTagValue("production", eElement));
						car.setCountry(getTagValue("country", eElement));

						NodeList nl = eElement.getElementsByTagName("imageurl");
						for(int i = 0; i < nl.getLength();i++){
							Node imageurl = nl.item(i);
							if(imageurl.getNodeType() == Node.ELEMENT_NODE){
								Element img = (Element) imageurl;
								Constants.imageList.add(img.getTextContent());
								switch(i){
								case 0:
									car.setImageURL1(img.getTextContent());
									break;
								case 1:
									car.setImageURL2(img.getTextContent());
									break;
								case 2:
									car.setImageURL3(img.getTextContent());
									break;
								case 3:
									car.setImageURL4(img.getTextContent());
									break;
								case 4:
									car.setImageURL5(img.getTextContent());
									break;
								case 5:
									car.setImageURL6(img.getTextContent());
									break;	
								}
							}
						}
							NodeList nl2 = eElement.getElementsByTagName("image");
							Constants.imageList.clear();
							for(int y = 0; y < nl2.getLength();y++){
								Node imageurl2 = nl2.item(y);
								if(imageurl2.getNodeType() == Node.ELEMENT_NODE){
									Element img = (Element) imageurl2;
									Constants.imageList.add(img.getTextContent());

								}
							}




					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return car;
	}
	/**
	 * Fetches url synchronously, so on Android it must run off the main thread. It returns null
	 * when the URL is malformed, the fetch fails or the content cannot be decoded, because the
	 * catch only prints the exception.
	 */
	public static Drawable loadImageFromWeb(String url) {
		Drawable d = null;
		try {
			InputStream is = (InputStream) new URL(url).getContent();
			d = Drawable.createFromStream(is, "src name");
			is.close();
		} catch (Exception e) {
			System.out.println("Exc=" + e);
		}
		return d;
	}


}
