/*
 * Stands in for the xjc output of the official CT-e service status 4.00 schema (retConsStatServCTe_v4.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */

package br.inf.portalfiscal.consStatServCTe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
/**
 * Holds the service status reply for JAXB as the root element retConsStatServCTe. Each protected
 * field maps to the element, or to the versao attribute, named on it. propOrder fixes the order of
 * the child elements. Accessors only read or write their field, so an element never set stays
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetConsStatServ", propOrder = {"tpAmb", "verAplic", "cStat", "xMotivo", "cUF", "dhRecbto", "tMed", "dhRetorno", "xObs"})
@XmlRootElement(name = "retConsStatServCTe")
public class TRetConsStatServ {

    @XmlElement(name = "tpAmb")
    protected String tpAmb;
    @XmlElement(name = "verAplic")
    protected String verAplic;
    @XmlElement(name = "cStat")
    protected String cStat;
    @XmlElement(name = "xMotivo")
    protected String xMotivo;
    @XmlElement(name = "cUF")
    protected String cUF;
    @XmlElement(name = "dhRecbto")
    protected String dhRecbto;
    @XmlElement(name = "tMed")
    protected String tMed;
    @XmlElement(name = "dhRetorno")
    protected String dhRetorno;
    @XmlElement(name = "xObs")
    protected String xObs;
    @XmlAttribute(name = "versao")
    protected String versao;

    public String getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(String value) {
        this.tpAmb = value;
    }

    public String getVerAplic() {
        return verAplic;
    }

    public void setVerAplic(String value) {
        this.verAplic = value;
    }

    public String getCStat() {
        return cStat;
    }

    public void setCStat(String value) {
        this.cStat = value;
    }

    public String getXMotivo() {
        return xMotivo;
    }

    public void setXMotivo(String value) {
        this.xMotivo = value;
    }

    public String getCUF() {
        return cUF;
    }

    public void setCUF(String value) {
        this.cUF = value;
    }

    public String getDhRecbto() {
        return dhRecbto;
    }

    public void setDhRecbto(String value) {
        this.dhRecbto = value;
    }

    public String getTMed() {
        return tMed;
    }

    public void setTMed(String value) {
        this.tMed = value;
    }

    public String getDhRetorno() {
        return dhRetorno;
    }

    public void setDhRetorno(String value) {
        this.dhRetorno = value;
    }

    public String getXObs() {
        return xObs;
    }

    public void setXObs(String value) {
        this.xObs = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }
}
