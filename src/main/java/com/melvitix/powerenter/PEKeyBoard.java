/*
 * Caller-side handle for one named secure keyboard: it holds a PEJNILib of the same name, copies
 * configuration into it, and starts PEKbdActivity with display options in its extras.
 * initPESoftKeyBoard must succeed first; until then getters return null or -1 and most setters do
 * nothing. After openPEKbd, an inner receiver on Send_msg filters messages by name and turns the
 * activity's reports into PEKeyBoardUpdateInterface callbacks, while PEkbdClosed asks the activity
 * to close through Close_msg. destroy unregisters the receiver and releases the native object.
 */
package com.melvitix.powerenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class PEKeyBoard {
	String PEKbdName;
	/**
	 * Action PEKbdActivity uses for its status broadcasts; the inner receiver listens on it.
	 */
	private String receiveAction = "com.melvitix.powerenter.action.Send_msg";
	
	PEKeyBoardUpdateInterface PeKbdInterface;
	
	/**
	 * Set by a successful initPESoftKeyBoard and cleared by destroy; guards every native call
	 * except those made by the constructor and destroy.
	 */
	private boolean initial = false;
	
	private int textColor;
	private short softkbdType;
	private boolean vibrator;
	private boolean clearWhenOpenKbd;
	private boolean whenMaxCloseKbd;
	private int maxLength;
	
	private PEEditTextAttrSet attrSet;
	
	private Context Pecontext;
	private PEKeyBoard.MyReceiver receiver;
	
	PEJNILib PeKbd;
	String PeKbdFuncName;
	
	public PEKeyBoard(Context context, String name) {
		Pecontext = context;
		PEKbdName = name;
		PeKbd = new PEJNILib(name);
	}
	
	//create keyboard attribute
	private Bundle createKbdAttrSet() {
		// Keys read by PEKbdActivity; of these, its code reads the name, kbdVibrator,
		// whenMaxCloseKbd and maxLength, while textColor, softkbdType and clearWhenOpenKbd are
		// written but not read there.
		Bundle bundle = new Bundle();
	    
		bundle.putString("saEditTextName", PEKbdName);
		
		bundle.putBoolean("kbdVibrator", vibrator);
		bundle.putInt("textColor", textColor);
		bundle.putShort("softkbdType", softkbdType);
		bundle.putBoolean("clearWhenOpenKbd", clearWhenOpenKbd);
		bundle.putBoolean("whenMaxCloseKbd", whenMaxCloseKbd);
		bundle.putInt("maxLength", maxLength);
		
		return bundle;
	}
	
	private void onStartActivity() {
		// Dropping any earlier receiver first means repeated openPEKbd calls leave one
		// registration.
		closePEKbd();
		receiver = new PEKeyBoard.MyReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(receiveAction);
		Pecontext.registerReceiver(receiver, filter);
	}
	
	/**
	 * PEKbdActivity's receiver finishes the activity whose name matches and answers with
	 * CloseInfo.
	 */
	public void PEkbdClosed() {
		Intent intent = new Intent();
		intent.setAction("com.melvitix.powerenter.action.Close_msg");
		intent.putExtra("PEKbdName", PEKbdName);
		intent.putExtra("PEKbdInfo", "ClosePeKbd");
		Pecontext.sendBroadcast(intent);
	}
	
	public void clear() {
		if(initial) {
			PeKbd.clearPlaintext();
		
			Intent intent = new Intent();
			intent.setAction("com.melvitix.powerenter.action.Send_msg");
			intent.putExtra("PEKbdName", PEKbdName);
			intent.putExtra("PEKbdInfo", "kbdchanged");
			// When the receiver is registered, this broadcast comes back to it and calls
			// androidValueChanged.
			Pecontext.sendBroadcast(intent);
		}
	}
	
	/**
	 * Only unregisters the receiver; the keyboard activity is left open.
	 */
	public void closePEKbd() {
		if(receiver != null) {
			Pecontext.unregisterReceiver(receiver);
			receiver = null;
		}
	}
	
	public void destroy() {
		closePEKbd();
		PeKbd.onDestroy();
		initial = false;
	}
	
	public String getContentDegree() {
		if(!initial) return null;
		return PeKbd.getContentDegree();
	}
	
	public int getContentType() {
		if(!initial) return -1;
		return PeKbd.getContentType();
	}
	
	public String getHash() {
		if(!initial) return null;
		return PeKbd.getPlainHash();
	}
	
	public int getLength() {
		if(!initial) return -1;
		return PeKbd.getPlaintextLenght();
	}
	
	public String getValue(String hash) {
		if(!initial) return null;
		return PeKbd.getCiphertext(hash);
	}
	
	/**
	 *  Keyboard initialization
	 * @param edPECiphertext
	 *            initialize keyboard attributes
	 * @return if return true, initialization completed 
	 */
	public boolean initPESoftKeyBoard(PEEditTextAttrSet edPECiphertext) {
		// A null set returns false and leaves initial and all stored options unchanged.
		if(edPECiphertext == null) {
			return false;
		}
		else {
			attrSet = edPECiphertext;
			// Writes this keyboard's name into the caller's own attribute object.
			attrSet.name = PEKbdName;
			PeKbd.setEncryptType(attrSet.encryptType);
			PeKbd.setSoftKbdType(attrSet.softkbdType);
			PeKbd.setKbdRandom(attrSet.kbdRandom);
			PeKbd.setMaxLength(attrSet.maxLength);
			PeKbd.setMinLength(attrSet.minLength);
			PeKbd.setSoftKbdMode(attrSet.softkbdMode);
			PeKbd.setAcceptType(attrSet.accept);
			
			textColor = attrSet.textColor;		
			vibrator = attrSet.kbdVibrator;
			softkbdType = attrSet.softkbdType;
			clearWhenOpenKbd = attrSet.clearWhenOpenKbd;
			whenMaxCloseKbd = attrSet.whenMaxCloseKbd;
			maxLength = attrSet.maxLength;
			
			initial = true;
			
			return true;
		}
	}
	
	public void openPEKbd() {
		if(!initial) 	return;
		
		if(clearWhenOpenKbd) {
			PeKbd.clearPlaintext();
			
			Intent intent = new Intent();
			intent.setAction("com.melvitix.powerenter.action.Send_msg");
			intent.putExtra("PEKbdName", PEKbdName);
			intent.putExtra("PEKbdInfo", "kbdchanged");
			Pecontext.sendBroadcast(intent);
		}
		
		// Started from Pecontext; the receiver is registered right after, by onStartActivity.
		Intent intent = new Intent(Pecontext, PEKbdActivity.class);
		intent.putExtras(createKbdAttrSet());
		Pecontext.startActivity(intent);	
		
		onStartActivity();
	}
	
	public void reSetEncryptType(int encryptType) {
		if(initial) PeKbd.setEncryptType(encryptType);
	}
	
	public void setCodemap(int clientId,String codeMap) {
		if(initial) PeKbd.setCodemap(clientId,codeMap);
	}
	
	public void setEncryptPublicKey(String encryptPublicKey) {
		if(initial) PeKbd.setsm2PublicKey(encryptPublicKey);
	}
	
	public void setPublicKey(String publicKey) {
		if(initial) PeKbd.setPublicKeyType(publicKey);
	}
	
	public String setPublicKeyWithMD5(String publicKey) {
		if(!initial) return "Not initial";
		
		// Expects the first 32 characters to be the MD5 of a fixed prefix joined to the rest; only
		// on a match is the rest installed, e.g. for 162 characters, 0–31 are checked and 32–161
		// become the key. Input shorter than 32 characters makes substring throw.
		String temp = "EXAMPLE" + publicKey.substring(32);
		String md5Value = PEJNILib.getTextMD5Hash(temp);
		if(md5Value.equals(publicKey.substring(0, 32))) {
			PeKbd.setPublicKeyType(publicKey.substring(32));
			return "Success";
		}
		else return "MD5's Encrypt failed";
	}
	
	public void setUpdateInterface(PEKeyBoardUpdateInterface peKbdInterface) {
		PeKbdInterface = peKbdInterface;
	}
	
	/**
	 * Set the encryption factor
	 * @param weKey
	 * 
	 */
	public void setWEEncryptFactor(String weKey) {
		if(initial) PeKbd.setEncryptFactor(weKey);
	}
	
	/**
	 * Set encryption webview version function name 
	 * @param peKbdFuncName
	 *            encryption webview version function
	 */
	public void setWebViewUpdateFuncName(String peKbdFuncName) {
		PeKbdFuncName = peKbdFuncName;
	}
	
	/**
	 * Check the validity of input content 
	 * @return the result of the validity check, or -1 if the keyboard is not initialized
	 */
	public int validity_check() {
		if(!initial)	
			return -1;
		else
			return PeKbd.plaintextValidityCheck();
	}
	
	class MyReceiver extends BroadcastReceiver {
		/**
		 * A broadcast with no PEKbdName extra passes the name filter; CloseInfo matches none of
		 * the branches and is ignored.
		 */
		final PEKeyBoard pekBoard;
		
		public MyReceiver(PEKeyBoard _pekb) {
			pekBoard = _pekb;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			String msg = bundle.getString("PEKbdInfo");
			String kbdName = bundle.getString("PEKbdName");
			if(kbdName != null && !kbdName.equals(PEKbdName))
				return;
			
			// A ClosePeKbd message on Send_msg is forwarded as a Close_msg to the activity.
			if(msg.equals("ClosePeKbd"))
				pekBoard.PEkbdClosed();
			else if(msg.equals("kbdchanged")) {
				if(PeKbdInterface != null)
					PeKbdInterface.androidValueChanged();
			}
			else if(msg.equals("clearTextChanged")) {
				if(PeKbdInterface != null)
					PeKbdInterface.androidClearTextChanged();
			}
			else if(msg.equals("StartInfo")) {
				// When the text was not cleared on open, the kbdchanged sent here loops back to
				// this receiver and calls androidValueChanged for the existing contents.
				if(!clearWhenOpenKbd) {
					Intent _intent = new Intent();
					_intent.setAction("com.melvitix.powerenter.action.Send_msg");
					_intent.putExtra("PEKbdName", PEKbdName);
					_intent.putExtra("PEKbdInfo", "kbdchanged");
					Pecontext.sendBroadcast(_intent);
				}
			}
		}
	}
}
