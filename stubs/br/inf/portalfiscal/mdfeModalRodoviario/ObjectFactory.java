/*
 * Stands in for the xjc output of the official MDF-e road modal 3.00 schema (mdfeModalRodoviario_v3.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */
package br.inf.portalfiscal.mdfeModalRodoviario;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _rodo_QNAME = new QName("http://www.portalfiscal.inf.br/mdfe", "rodo");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "http://www.portalfiscal.inf.br/mdfe", name = "rodo")
    public JAXBElement<Rodo> createRodo(Rodo value) {
        return new JAXBElement<>(_rodo_QNAME, Rodo.class, null, value);
    }
}
