/*
 * Stands in for the xjc output of the official CT-e 4.00 schema (cteTiposBasico_v4.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */

package br.inf.portalfiscal.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TImp", propOrder = {"icms00", "icms20", "icms45", "icms60", "icms90", "icmssn"})
public class TImp {

    @XmlElement(name = "ICMS00")
    protected ICMS00 icms00;
    @XmlElement(name = "ICMS20")
    protected ICMS20 icms20;
    @XmlElement(name = "ICMS45")
    protected ICMS45 icms45;
    @XmlElement(name = "ICMS60")
    protected ICMS60 icms60;
    @XmlElement(name = "ICMS90")
    protected ICMS90 icms90;
    // The generated class also has an ICMSOutraUF member between ICMS90 and ICMSSN, but this stub
    // has no field for it, so that tax group can be neither set nor read through this class.
    @XmlElement(name = "ICMSSN")
    protected ICMSSN icmssn;

    public ICMS00 getICMS00() {
        return icms00;
    }

    public void setICMS00(ICMS00 value) {
        this.icms00 = value;
    }

    public ICMS20 getICMS20() {
        return icms20;
    }

    public void setICMS20(ICMS20 value) {
        this.icms20 = value;
    }

    public ICMS45 getICMS45() {
        return icms45;
    }

    public void setICMS45(ICMS45 value) {
        this.icms45 = value;
    }

    public ICMS60 getICMS60() {
        return icms60;
    }

    public void setICMS60(ICMS60 value) {
        this.icms60 = value;
    }

    public ICMS90 getICMS90() {
        return icms90;
    }

    public void setICMS90(ICMS90 value) {
        this.icms90 = value;
    }

    public ICMSSN getICMSSN() {
        return icmssn;
    }

    public void setICMSSN(ICMSSN value) {
        this.icmssn = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cst", "vBC", "pICMS", "vICMS"})
    public static class ICMS00 {

        @XmlElement(name = "CST")
        protected String cst;
        @XmlElement(name = "vBC")
        protected String vBC;
        @XmlElement(name = "pICMS")
        protected String pICMS;
        @XmlElement(name = "vICMS")
        protected String vICMS;

        public String getCST() {
            return cst;
        }

        public void setCST(String value) {
            this.cst = value;
        }

        public String getVBC() {
            return vBC;
        }

        public void setVBC(String value) {
            this.vBC = value;
        }

        public String getPICMS() {
            return pICMS;
        }

        public void setPICMS(String value) {
            this.pICMS = value;
        }

        public String getVICMS() {
            return vICMS;
        }

        public void setVICMS(String value) {
            this.vICMS = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cst", "pRedBC", "vBC", "pICMS", "vICMS", "vICMSDeson", "cBenef"})
    public static class ICMS20 {

        @XmlElement(name = "CST")
        protected String cst;
        @XmlElement(name = "pRedBC")
        protected String pRedBC;
        @XmlElement(name = "vBC")
        protected String vBC;
        @XmlElement(name = "pICMS")
        protected String pICMS;
        @XmlElement(name = "vICMS")
        protected String vICMS;
        @XmlElement(name = "vICMSDeson")
        protected String vICMSDeson;
        @XmlElement(name = "cBenef")
        protected String cBenef;

        public String getCST() {
            return cst;
        }

        public void setCST(String value) {
            this.cst = value;
        }

        public String getPRedBC() {
            return pRedBC;
        }

        public void setPRedBC(String value) {
            this.pRedBC = value;
        }

        public String getVBC() {
            return vBC;
        }

        public void setVBC(String value) {
            this.vBC = value;
        }

        public String getPICMS() {
            return pICMS;
        }

        public void setPICMS(String value) {
            this.pICMS = value;
        }

        public String getVICMS() {
            return vICMS;
        }

        public void setVICMS(String value) {
            this.vICMS = value;
        }

        public String getVICMSDeson() {
            return vICMSDeson;
        }

        public void setVICMSDeson(String value) {
            this.vICMSDeson = value;
        }

        public String getCBenef() {
            return cBenef;
        }

        public void setCBenef(String value) {
            this.cBenef = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cst", "vICMSDeson", "cBenef"})
    public static class ICMS45 {

        @XmlElement(name = "CST")
        protected String cst;
        @XmlElement(name = "vICMSDeson")
        protected String vICMSDeson;
        @XmlElement(name = "cBenef")
        protected String cBenef;

        public String getCST() {
            return cst;
        }

        public void setCST(String value) {
            this.cst = value;
        }

        public String getVICMSDeson() {
            return vICMSDeson;
        }

        public void setVICMSDeson(String value) {
            this.vICMSDeson = value;
        }

        public String getCBenef() {
            return cBenef;
        }

        public void setCBenef(String value) {
            this.cBenef = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cst", "vBCSTRet", "vICMSSTRet", "pICMSSTRet", "vCred", "vICMSDeson", "cBenef"})
    public static class ICMS60 {

        @XmlElement(name = "CST")
        protected String cst;
        @XmlElement(name = "vBCSTRet")
        protected String vBCSTRet;
        @XmlElement(name = "vICMSSTRet")
        protected String vICMSSTRet;
        @XmlElement(name = "pICMSSTRet")
        protected String pICMSSTRet;
        @XmlElement(name = "vCred")
        protected String vCred;
        @XmlElement(name = "vICMSDeson")
        protected String vICMSDeson;
        @XmlElement(name = "cBenef")
        protected String cBenef;

        public String getCST() {
            return cst;
        }

        public void setCST(String value) {
            this.cst = value;
        }

        public String getVBCSTRet() {
            return vBCSTRet;
        }

        public void setVBCSTRet(String value) {
            this.vBCSTRet = value;
        }

        public String getVICMSSTRet() {
            return vICMSSTRet;
        }

        public void setVICMSSTRet(String value) {
            this.vICMSSTRet = value;
        }

        public String getPICMSSTRet() {
            return pICMSSTRet;
        }

        public void setPICMSSTRet(String value) {
            this.pICMSSTRet = value;
        }

        public String getVCred() {
            return vCred;
        }

        public void setVCred(String value) {
            this.vCred = value;
        }

        public String getVICMSDeson() {
            return vICMSDeson;
        }

        public void setVICMSDeson(String value) {
            this.vICMSDeson = value;
        }

        public String getCBenef() {
            return cBenef;
        }

        public void setCBenef(String value) {
            this.cBenef = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cst", "pRedBC", "vBC", "pICMS", "vICMS", "vCred", "vICMSDeson", "cBenef"})
    public static class ICMS90 {

        @XmlElement(name = "CST")
        protected String cst;
        @XmlElement(name = "pRedBC")
        protected String pRedBC;
        @XmlElement(name = "vBC")
        protected String vBC;
        @XmlElement(name = "pICMS")
        protected String pICMS;
        @XmlElement(name = "vICMS")
        protected String vICMS;
        @XmlElement(name = "vCred")
        protected String vCred;
        @XmlElement(name = "vICMSDeson")
        protected String vICMSDeson;
        @XmlElement(name = "cBenef")
        protected String cBenef;

        public String getCST() {
            return cst;
        }

        public void setCST(String value) {
            this.cst = value;
        }

        public String getPRedBC() {
            return pRedBC;
        }

        public void setPRedBC(String value) {
            this.pRedBC = value;
        }

        public String getVBC() {
            return vBC;
        }

        public void setVBC(String value) {
            this.vBC = value;
        }

        public String getPICMS() {
            return pICMS;
        }

        public void setPICMS(String value) {
            this.pICMS = value;
        }

        public String getVICMS() {
            return vICMS;
        }

        public void setVICMS(String value) {
            this.vICMS = value;
        }

        public String getVCred() {
            return vCred;
        }

        public void setVCred(String value) {
            this.vCred = value;
        }

        public String getVICMSDeson() {
            return vICMSDeson;
        }

        public void setVICMSDeson(String value) {
            this.vICMSDeson = value;
        }

        public String getCBenef() {
            return cBenef;
        }

        public void setCBenef(String value) {
            this.cBenef = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cst", "indSN"})
    public static class ICMSSN {

        @XmlElement(name = "CST")
        protected String cst;
        @XmlElement(name = "indSN")
        protected String indSN;

        public String getCST() {
            return cst;
        }

        public void setCST(String value) {
            this.cst = value;
        }

        public String getIndSN() {
            return indSN;
        }

        public void setIndSN(String value) {
            this.indSN = value;
        }
    }
}
