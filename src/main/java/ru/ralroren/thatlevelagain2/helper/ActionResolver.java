/*
 * Interface of five no-argument callbacks, each implemented by another class.
 */
package ru.ralroren.thatlevelagain2.helper;

public interface ActionResolver {
	
	void removeAds();
	void showOrLoadInterstital(); 
	void showInt();
	void showInt2();
	void processPurchases();

}
