/*
 * Stands in for the xjc output of the official MDF-e 3.00 schema (mdfe_v3.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */
package br.inf.portalfiscal.mdfe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Lacks the generated create methods for TMDFe and its nested types.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _MDFe_QNAME = new QName("http://www.portalfiscal.inf.br/mdfe", "MDFe");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "http://www.portalfiscal.inf.br/mdfe", name = "MDFe")
    public JAXBElement<TMDFe> createMDFe(TMDFe value) {
        return new JAXBElement<>(_MDFe_QNAME, TMDFe.class, null, value);
    }
}
