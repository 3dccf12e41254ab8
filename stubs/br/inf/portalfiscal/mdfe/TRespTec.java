/*
 * Stands in for the xjc output of the official MDF-e 3.00 schema (mdfeTiposBasico_v3.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */

package br.inf.portalfiscal.mdfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRespTec", propOrder = {"cnpj", "xContato", "email", "fone"})
public class TRespTec {

    @XmlElement(name = "CNPJ")
    protected String cnpj;
    @XmlElement(name = "xContato")
    protected String xContato;
    @XmlElement(name = "email")
    protected String email;
    @XmlElement(name = "fone")
    protected String fone;

    public String getCNPJ() {
        return cnpj;
    }

    public void setCNPJ(String value) {
        this.cnpj = value;
    }

    public String getXContato() {
        return xContato;
    }

    public void setXContato(String value) {
        this.xContato = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getFone() {
        return fone;
    }

    public void setFone(String value) {
        this.fone = value;
    }
}
