/*
 * Stands in for the xjc output of the official MDF-e situation query 3.00 schema (retConsSitMDFe_v3.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */

package br.inf.portalfiscal.mdfeConsulta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetConsSitMDFe", propOrder = {"tpAmb", "verAplic", "cStat", "xMotivo", "cUF"})
@XmlRootElement(name = "retConsSitMDFe")
public class TRetConsSitMDFe {

    @XmlElement(name = "tpAmb")
    protected String tpAmb;
    @XmlElement(name = "verAplic")
    protected String verAplic;
    @XmlElement(name = "cStat")
    protected String cStat;
    @XmlElement(name = "xMotivo")
    protected String xMotivo;
    // In the published schema a situation response can also carry the authorisation protocol and
    // event records after cUF. This stub declares neither, so unmarshalling drops them and callers
    // get only the status fields listed here.
    @XmlElement(name = "cUF")
    protected String cUF;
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

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }
}
