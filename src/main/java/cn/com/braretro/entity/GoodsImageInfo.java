/*
 * Describes one goods image as a serializable bean: its id, name, type and state, a main URL, and
 * separate small, medium and big image paths. The audit and reserved columns are typed Object, so
 * they accept any value. Every accessor only reads or assigns its field.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 商品图片Bean
 */
public class GoodsImageInfo implements Serializable {
	/**
	 * Fixed at 1L, so serialized forms stay readable across field changes, as long as the field
	 * types in the stream still match.
	 */
	private static final long serialVersionUID = 1L;

	private String imageId;
	private String imageUrl;
	private String state;
	/**
	 * The audit and reserved fields are declared as Object, so any value type can be stored, and
	 * callers must cast what the getters return. A value that is not serializable makes
	 * serialization of the whole image object fail with NotSerializableException.
	 */
	private Object createTelSeq;
	private Object createDt;
	private Object updateTelSeq;
	private Object updateDt;
	private Object deleteFlag;
	private Object updatePrm;
	private Object resADec;
	private Object resBV32;
	private Object resCV32;
	private Object resDV64;
	private Object resEV128;

	private String imageName;
	private String imageType;
	/**
	 * The three sized paths are stored independently of imageUrl and of each other; nothing here
	 * derives one from another.
	 */
	private String imgSmall;
	private String imgMid;
	private String imgBig;

	public Object getCREATEDT() {
		return createDt;
	}

	public Object getCREATETELSEQ() {
		return createTelSeq;
	}

	public Object getDELETEFLAG() {
		return deleteFlag;
	}

	public String getIMAGEID() {
		return imageId;
	}

	public String getIMAGENAME() {
		return imageName;
	}

	public String getIMAGETYPE() {
		return imageType;
	}

	public String getIMAGEURL() {
		return imageUrl;
	}

	/**
	 * These camel-case accessors give properties such as imgBig, while the upper-case ones give
	 * names such as IMAGEURL, so a mapper has to use both naming styles.
	 */
	public String getImgBig() {
		return imgBig;
	}

	public String getImgMid() {
		return imgMid;
	}

	public String getImgSmall() {
		return imgSmall;
	}

	public Object getRES_A_DEC() {
		return resADec;
	}

	public Object getRES_B_V32() {
		return resBV32;
	}

	public Object getRES_C_V32() {
		return resCV32;
	}

	public Object getRES_D_V64() {
		return resDV64;
	}

	public Object getRES_E_V128() {
		return resEV128;
	}

	public String getSTATE() {
		return state;
	}

	public Object getUPDATEDT() {
		return updateDt;
	}

	public Object getUPDATEPRM() {
		return updatePrm;
	}

	public Object getUPDATETELSEQ() {
		return updateTelSeq;
	}

	/**
	 * Accepts any Object, including null or a non-serializable value, with no type check.
	 */
	public void setCREATEDT(Object createDt) {
		this.createDt = createDt;
	}

	public void setCREATETELSEQ(Object createTelSeq) {
		this.createTelSeq = createTelSeq;
	}

	public void setDELETEFLAG(Object deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public void setIMAGEID(String imageId) {
		this.imageId = imageId;
	}

	public void setIMAGENAME(String imageName) {
		this.imageName = imageName;
	}

	public void setIMAGETYPE(String imageType) {
		this.imageType = imageType;
	}

	public void setIMAGEURL(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImgBig(String imgBig) {
		this.imgBig = imgBig;
	}

	public void setImgMid(String imgMid) {
		this.imgMid = imgMid;
	}

	public void setImgSmall(String imgSmall) {
		this.imgSmall = imgSmall;
	}

	public void setRES_A_DEC(Object resADec) {
		this.resADec = resADec;
	}

	public void setRES_B_V32(Object resBV32) {
		this.resBV32 = resBV32;
	}

	public void setRES_C_V32(Object resCV32) {
		this.resCV32 = resCV32;
	}

	public void setRES_D_V64(Object resDV64) {
		this.resDV64 = resDV64;
	}

	public void setRES_E_V128(Object resEV128) {
		this.resEV128 = resEV128;
	}

	public void setSTATE(String state) {
		this.state = state;
	}

	public void setUPDATEDT(Object updateDt) {
		this.updateDt = updateDt;
	}

	public void setUPDATEPRM(Object updatePrm) {
		this.updatePrm = updatePrm;
	}

	public void setUPDATETELSEQ(Object updateTelSeq) {
		this.updateTelSeq = updateTelSeq;
	}
}
