/*
 * Holds the detail record of one goods item as a mutable, serializable bean. Almost every
 * attribute is a String, including prices, quantities, dates and flags. Three raw ArrayList fields
 * carry the freight, image and hot-item collections. Each instance field has one public reader and
 * one public writer that pass the value straight through with no conversion, validation or
 * copying, so a null or empty value comes back exactly as stored. Most accessor names are upper
 * case, so JavaBeans introspection reports properties such as AUTHSTATE or CM_ATTR_SEQ rather than
 * the camel-case field names. The class never fills anything in itself, so every instance field
 * stays null until its setter runs.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 商品基本信息
 * 
 */
public class GoodsDetailInfo implements Serializable {

    /**
     * Java serialization checks this value against the one written in the stream, so changing it
     * makes streams written before the change fail with InvalidClassException. If it is left at 1L
     * while fields are added or removed, old streams still load: fields missing from the stream
     * stay null, and stream fields with no match here are dropped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Reached only through getCMID/setCMID; the camel-case getCmId/setCmId pair reads and writes
     * cmKey instead, so the two hold separate values that can differ.
     */
    private String cmId;
    private String cmTypeId;

    private String cmName;
    private String providerSeq;
    private String bankSeq;
    private String proNo;

    private String moudleSeq;
    private String cmTypeSeq;
    private String cmBrandSeq;
    private String cmBrandName;
    private String phone;
    private String bcgIds;
    private String giftIds;
    private String authState;
    private String setState;
    private String cmSeq;
    private String cmContent;
    private String channelId;
    private String proposition;
    private String limitNo;
    private String materialType;
    private String dangerLevel;
    private String loginFlag;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    private String cmTypeName;
    private String pvid;
    private String mcSeq;
    private String productCategoryValue; // 商品种类
    private String cmUtil;
    private String weight;
    private String cmQuantity;
    private String cmState;
    /**
     * Prices, like the market, group and member prices below, are held as text, so callers must
     * parse them for arithmetic or comparison. Blank, negative or non-numeric text is stored and
     * returned unchanged.
     */
    private String price;
    private String isNew;
    private String isTop;
    private String marketPrice;
    private String groupPrice;
    private String memberPrice;
    private String orgAmount;
    private String carriageMode;
    /**
     * The create and update timestamps are plain strings, and no format is imposed here, so any
     * ordering or parsing depends on what the caller stores.
     */
    private String createDt;
    private String createTelSeq;
    private String updateDt;
    private String updateTelSeq;
    private String updatePrm;
    private String isBest;
    private String imageId;
    private String lastStaticTime;
    private String metaKeywords;
    private String deleteFlag;
    private String isHot;
    private String imgUrl;
    private String location;
    private String htmlFilePath;
    private String productState;
    /**
     * Nothing here compares beginDate with endDate, so an end earlier than the begin, or a null on
     * either side, is kept as given.
     */
    private String beginDate;
    private String endDate;
    private String salesVolume;
    private String popularity; // 商品人气
    private String shopId;
    private String shopName; // 商城
    private String cmDetail;
    private String saleNum;
    private String logo; // 商城Logo
    /**
     * A raw ArrayList with no element type, so callers must cast what they take out. Serializing
     * this object succeeds only if every element in this list and in imgList and hotList is itself
     * serializable; otherwise NotSerializableException is thrown.
     */
    private ArrayList freightList;
    private String mainImg; // 主商品图片
    private ArrayList imgList;
    private ArrayList hotList;
    /**
     * Backing field of the camel-case getCmId/setCmId pair, not of getCMID/setCMID.
     */
    private String cmKey;
    private String cmAttrSeq;
    private String poString;
    
    /**
     * These five fields are exposed through underscore names such as getRES_A_DEC, so bean-based
     * mappers see properties like RES_A_DEC rather than resADec.
     */
    private String resADec;
    private String resBV32;
    private String resCV32;
    private String resDV64;
    private String resEV128;
    /**
     * Under the JavaBeans naming rule, the text after "get" keeps its case when its first two
     * letters are capitals, so this getter defines a property named AUTHSTATE, and setAUTHSTATE
     * matches it. The other upper-case pairs follow the same pattern.
     */
    public String getAUTHSTATE() {
    	return authState;
    }
    public String getBANKSEQ() {
     return bankSeq;
    }
    public String getBCGIDS() {
     return bcgIds;
    }
    public String getBEGINDATE() {
    	return beginDate;
    }
    public String getCARRIAGEMODE() {
    	return carriageMode;
    }
    public String getCHANNELID() {
    	return channelId;
    }
    public String getCMBRANDNAME() {
    	return cmBrandName;
    }
    public String getCMBRANDSEQ() {
    	return cmBrandSeq;
    }
    public String getCMCONTENT() {
    	return cmContent;
    }
    public String getCMID() {
    	return cmId;
    }
    public String getCMNAME() {
    	return cmName;
    }
    public String getCMQUANTITY() {
    	return cmQuantity;
    }
    public String getCMSEQ() {
    	return cmSeq;
    }
    public String getCMSTATE() {
    	return cmState;
    }
    public String getCMTYPEID() {
    	return cmTypeId;
    }
    public String getCMTYPENAME() {
    	return cmTypeName;
    }
    public String getCMTYPESEQ() {
    	return cmTypeSeq;
    }
    public String getCMUTIL() {
    	return cmUtil;
    }
    /**
     * Defines the property CM_ATTR_SEQ, underscores included, backed by cmAttrSeq.
     */
    public String getCM_ATTR_SEQ() {
    	return cmAttrSeq;
    }
    public String getCREATEDT() {
    	return createDt;
    }
    public String getCREATETELSEQ() {
    	return createTelSeq;
    }
    public String getCmDetail() {
    	return cmDetail;
    }
    /**
     * Returns cmKey, not cmId; for example, after setCMID("A") and setCmId("B"), this returns "B"
     * while getCMID returns "A".
     */
    public String getCmId() {
    	return cmKey;
    }
    public String getDANGERLEVEL() {
    	return dangerLevel;
    }
    public String getDELETEFLAG() {
    	return deleteFlag;
    }
    public String getENDDATE() {
    	return endDate;
    }
    public String getEXT1() {
    	return ext1;
    }
    public String getEXT2() {
    	return ext2;
    }
    public String getEXT3() {
    	return ext3;
    }
    public String getEXT4() {
    	return ext4;
    }
    public String getEXT5() {
    	return ext5;
    }
    /**
     * Returns the stored list reference itself, or null if no list was set, so adding to or
     * removing from the result changes this object's list. getImgList and getHotList behave the
     * same way.
     */
    public ArrayList getFreightList() {
    	return freightList;
    }
    public String getGIFTIDS() {
    	return giftIds;
    }
    public String getGROUPPRICE() {
    	return groupPrice;
    }
    public String getHTMLFILEPATH() {
    	return htmlFilePath;
    }
    public ArrayList getHotList() {
    	return hotList;
    }
    public String getIMAGEID() {
    	return imageId;
    }
    public String getIMGURL() {
    	return imgUrl;
    }
    public String getISBEST() {
    	return isBest;
    }
    public String getISHOT() {
    	return isHot;
    }
    public String getISNEW() {
    	return isNew;
    }
    public String getISTOP() {
    	return isTop;
    }
    public ArrayList getImgList() {
    	return imgList;
    }
    public String getLASTSTATICTIME() {
    	return lastStaticTime;
    }
    public String getLIMITNO() {
    	return limitNo;
    }
    public String getLOCATION() {
    	return location;
    }

    public String getLOGO() {
    	return logo;
    }
    public String getMAINIMG() {
    	return mainImg;
    }
    public String getMARKETPRICE() {
    	return marketPrice;
    }
    public String getMATERIALTYPE() {
    	return materialType;
    }
    public String getMCSEQ() {
    	return mcSeq;
    }
    public String getMEMBERPRICE() {
    	return memberPrice;
    }
    public String getMETAKEYWORDS() {
    	return metaKeywords;
    }
    public String getMOUDLESEQ() {
    	return moudleSeq;
    }
    public String getORGAMOUNT() {
    	return orgAmount;
    }
    public String getPHONE() {
    	return phone;
    }
    public String getPOPULARITY() {
    	return popularity;
    }
    /**
     * Because "PO" starts with two capitals, the bean property is named POString rather than
     * poString.
     */
    public String getPOString() {
    	return poString;
    }
    public String getPRICE() {
    	return price;
    }
    public String getPRODUCTCATEGORYVALUE() {
    	return productCategoryValue;
    }
    public String getPRODUCTSTATE() {
    	return productState;
    }
    public String getPRONO() {
    	return proNo;
    }
    public String getPROPOSITION() {
    	return proposition;
    }
    public String getPROVIDERSEQ() {
    	return providerSeq;
    }
    public String getPVID() {
    	return pvid;
    }
    public String getRES_A_DEC() {
    	return resADec;
    }
    public String getRES_B_V32() {
    	return resBV32;
    }
    public String getRES_C_V32() {
    	return resCV32;
    }
    public String getRES_D_V64() {
    	return resDV64;
    }
    public String getRES_E_V128() {
    	return resEV128;
    }
    public String getSALENUM() {
    	return saleNum;
    }
    public String getSALESVOLUME() {
    	return salesVolume;
    }
    public String getSETSTATE() {
    	return setState;
    }
    public String getSHOPID() {
    	return shopId;
    }
    public String getSHOPNAME() {
    	return shopName;
    }
    public String getUPDATEDT() {
    	return updateDt;
    }
    public String getUPDATEPRM() {
    	return updatePrm;
    }
    public String getUPDATETELSEQ() {
    	return updateTelSeq;
    }
    public String getWEIGHT() {
    	return weight;
    }
    /**
     * The is-prefix names a bean getter only when the return type is boolean, so with a String
     * return, introspection does not pair this with setLoginFlag as the reader of a loginFlag
     * property. Callers must invoke it directly.
     */
    public String isLoginFlag() {
    	return loginFlag;
    }
    public void setAUTHSTATE(String authState) {
    	this.authState = authState;
    }
    public void setBANKSEQ(String bankSeq) {
    	this.bankSeq = bankSeq;
    }
    public void setBCGIDS(String bcgIds) {
    	this.bcgIds = bcgIds;
    }
    public void setBEGINDATE(String beginDate) {
    	this.beginDate = beginDate;
    }
    public void setCARRIAGEMODE(String carriageMode) {
    	this.carriageMode = carriageMode;
    }
    public void setCHANNELID(String channelId) {
    	this.channelId = channelId;
    }
    public void setCMBRANDNAME(String cmBrandName) {
    	this.cmBrandName = cmBrandName;
    }
    public void setCMBRANDSEQ(String cmBrandSeq) {
    	this.cmBrandSeq = cmBrandSeq;
    }
    public void setCMCONTENT(String cmContent) {
    	this.cmContent = cmContent;
    }
    public void setCMID(String cmId) {
    	this.cmId = cmId;
    }
    public void setCMNAME(String cmName) {
    	this.cmName = cmName;
    }
    public void setCMQUANTITY(String cmQuantity) {
    	this.cmQuantity = cmQuantity;
    }
    public void setCMSEQ(String cmSeq) {
    	this.cmSeq = cmSeq;
    }
    public void setCMSTATE(String cmState) {
    	this.cmState = cmState;
    }
    public void setCMTYPEID(String cmTypeId) {
    	this.cmTypeId = cmTypeId;
    }
    public void setCMTYPENAME(String cmTypeName) {
    	this.cmTypeName = cmTypeName;
    }
    public void setCMTYPESEQ(String cmTypeSeq) {
    	this.cmTypeSeq = cmTypeSeq;
    }
    public void setCMUTIL(String cmUtil) {
    	this.cmUtil = cmUtil;
    }
    public void setCM_ATTR_SEQ(String cmAttrSeq) {
    	this.cmAttrSeq = cmAttrSeq;
    }
    public void setCREATEDT(String createDt) {
    	this.createDt = createDt;
    }
    public void setCREATETELSEQ(String createTelSeq) {
    	this.createTelSeq = createTelSeq;
    }
    public void setCmDetail(String cmDetail) {
    	this.cmDetail = cmDetail;
    }
    /**
     * Writes cmKey only and leaves cmId as it was; setCMID is the writer for cmId.
     */
    public void setCmId(String cmKey) {
    	this.cmKey = cmKey;
    }
    public void setDANGERLEVEL(String dangerLevel) {
    	this.dangerLevel = dangerLevel;
    }
    public void setDELETEFLAG(String deleteFlag) {
    	this.deleteFlag = deleteFlag;
    }
    public void setENDDATE(String endDate) {
    	this.endDate = endDate;
    }
    public void setEXT1(String ext1) {
    	this.ext1 = ext1;
    }
    public void setEXT2(String ext2) {
    	this.ext2 = ext2;
    }
    public void setEXT3(String ext3) {
    	this.ext3 = ext3;
    }
    public void setEXT4(String ext4) {
    	this.ext4 = ext4;
    }
    public void setEXT5(String ext5) {
    	this.ext5 = ext5;
    }
    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here. Passing null clears the field.
     */
    public void setFreightList(ArrayList freightList) {
    	this.freightList = freightList;
    }
    public void setGIFTIDS(String giftIds) {
    	this.giftIds = giftIds;
    }
    public void setGROUPPRICE(String groupPrice) {
    	this.groupPrice = groupPrice;
    }
    public void setHTMLFILEPATH(String htmlFilePath) {
    	this.htmlFilePath = htmlFilePath;
    }
    /**
     * Same reference-keeping behaviour as setFreightList: the caller and this object share one
     * list.
     */
    public void setHotList(ArrayList hotList) {
    	this.hotList = hotList;
    }
    public void setIMAGEID(String imageId) {
    	this.imageId = imageId;
    }
    public void setIMGURL(String imgUrl) {
    	this.imgUrl = imgUrl;
    }
    public void setISBEST(String isBest) {
    	this.isBest = isBest;
    }
    public void setISHOT(String isHot) {
    	this.isHot = isHot;
    }
    public void setISNEW(String isNew) {
    	this.isNew = isNew;
    }
    public void setISTOP(String isTop) {
    	this.isTop = isTop;
    }
    public void setImgList(ArrayList imgList) {
    	this.imgList = imgList;
    }
    public void setLASTSTATICTIME(String lastStaticTime) {
    	this.lastStaticTime = lastStaticTime;
    }
    public void setLIMITNO(String limitNo) {
    	this.limitNo = limitNo;
    }
    public void setLOCATION(String location) {
    	this.location = location;
    }
    public void setLOGO(String logo) {
    	this.logo = logo;
    }
    public void setLoginFlag(String loginFlag) {
    	this.loginFlag = loginFlag;
    }
    public void setMAINIMG(String mainImg) {
    	this.mainImg = mainImg;
    }
    public void setMARKETPRICE(String marketPrice) {
    	this.marketPrice = marketPrice;
    }
    public void setMATERIALTYPE(String materialType) {
    	this.materialType = materialType;
    }
    public void setMCSEQ(String mcSeq) {
    	this.mcSeq = mcSeq;
    }
    public void setMEMBERPRICE(String memberPrice) {
    	this.memberPrice = memberPrice;
    }
    public void setMETAKEYWORDS(String metaKeywords) {
    	this.metaKeywords = metaKeywords;
    }
    public void setMOUDLESEQ(String moudleSeq) {
    	this.moudleSeq = moudleSeq;
    }
    public void setORGAMOUNT(String orgAmount) {
    	this.orgAmount = orgAmount;
    }
    public void setPHONE(String phone) {
    	this.phone = phone;
    }
    public void setPOPULARITY(String popularity) {
    	this.popularity = popularity;
    }
    public void setPOString(String poString) {
    	this.poString = poString;
    }
    /**
     * The value is assigned as is, so an empty or non-numeric price is accepted here, and any
     * checks must happen before this call.
     */
    public void setPRICE(String price) {
    	this.price = price;
    }
    public void setPRODUCTCATEGORYVALUE(String productCategoryValue) {
    	this.productCategoryValue = productCategoryValue;
    }
    public void setPRODUCTSTATE(String productState) {
    	this.productState = productState;
    }
    public void setPRONO(String proNo) {
    	this.proNo = proNo;
    }
    public void setPROPOSITION(String proposition) {
    	this.proposition = proposition;
    }
    public void setPROVIDERSEQ(String providerSeq) {
    	this.providerSeq = providerSeq;
    }
    public void setPVID(String pvid) {
    	this.pvid = pvid;
    }
    public void setRES_A_DEC(String resADec) {
    	this.resADec = resADec;
    }
    public void setRES_B_V32(String resBV32) {
    	this.resBV32 = resBV32;
    }
    public void setRES_C_V32(String resCV32) {
    	this.resCV32 = resCV32;
    }
    public void setRES_D_V64(String resDV64) {
    	this.resDV64 = resDV64;
    }
    public void setRES_E_V128(String resEV128) {
    	this.resEV128 = resEV128;
    }
    public void setSALENUM(String saleNum) {
    	this.saleNum = saleNum;
    }
    public void setSALESVOLUME(String salesVolume) {
    	this.salesVolume = salesVolume;
    }
    public void setSETSTATE(String setState) {
    	this.setState = setState;
    }
    public void setSHOPID(String shopId) {
    	this.shopId = shopId;
    }
    public void setSHOPNAME(String shopName) {
    	this.shopName = shopName;
    }
    public void setUPDATEDT(String updateDt) {
    	this.updateDt = updateDt;
    }
    public void setUPDATEPRM(String updatePrm) {
    	this.updatePrm = updatePrm;
    }
    public void setUPDATETELSEQ(String updateTelSeq) {
    	this.updateTelSeq = updateTelSeq;
    }
    /**
     * Weight is free text with no unit or numeric check, so units and parsing rest with the code
     * that sets and reads it.
     */
    public void setWEIGHT(String weight) {
    	this.weight = weight;
    }
}
