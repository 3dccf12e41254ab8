/*
 * Stands in for the xjc output of the official CT-e 4.00 schema (cte_v4.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */
package br.inf.portalfiscal.cte;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Unlike xjc output, no per-class create methods.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _CTe_QNAME = new QName("http://www.portalfiscal.inf.br/cte", "CTe");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "http://www.portalfiscal.inf.br/cte", name = "CTe")
    public JAXBElement<TCTe> createCTe(TCTe value) {
        return new JAXBElement<>(_CTe_QNAME, TCTe.class, null, value);
    }
}
