/*
 * Builds JasperReports JRXML fragments as DOM elements (static text, text fields, barcodes and
 * images), each with a reportElement child that carries uuid, position and size. Every builder
 * creates its nodes from the caller's Document and returns the detached root, so the caller must
 * append it where it belongs. validaRotacao and validaAlinhamento translate between the Portuguese
 * form labels and Jasper attribute values in both directions, and the builders use them for the
 * rotation and alignment attributes. The class keeps no state between calls.
 */
package Impressora;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ImpressoraJasper {

    public ImpressoraJasper() {

    }

    /**
     * Both passes test the original argument, not the value from the first pass, so any input
     * matches at most one branch: "Padrão" becomes "None" and "None" becomes "Padrão". A value in
     * neither list is returned unchanged, and null throws NullPointerException.
     */
    public String validaRotacao(String rotacao) {

        String converteRocatao = rotacao;

        //Valida para o formulario converter java ===> jasper
        if (rotacao.equals("Padrão")) {
            converteRocatao = "None";
        } else if (rotacao.equals("Esquerda")) {
            converteRocatao = "Left";
        } else if (rotacao.equals("Direita")) {
            converteRocatao = "Right";
        }

        //Valida para o jasper converter jasper ===> java
        if (rotacao.equals("None")) {
            converteRocatao = "Padrão";
        } else if (rotacao.equals("Left")) {
            converteRocatao = "Esquerda";
        } else if (rotacao.equals("Right")) {
            converteRocatao = "Direita";
        }

        return converteRocatao;

    }

    /**
     * Matches with endsWith, so a label with a prefix still converts: "Texto Centro" becomes
     * "Center". The second pass also tests the original argument, so "Center" becomes "Centro".
     * Unmatched input is returned as is, and null throws NullPointerException.
     */
    public String validaAlinhamento(String alinhamento) {

        String convertAlinhamento = alinhamento;

        //Valida para o formulario converter java ====> jasper
        if (alinhamento.endsWith("Esquerda")) {
            convertAlinhamento = "Left";
        } else if (alinhamento.endsWith("Centro")) {
            convertAlinhamento = "Center";
        } else if (alinhamento.endsWith("Direita")) {
            convertAlinhamento = "Right";
        } else if (alinhamento.endsWith("Espaçado")) {
            convertAlinhamento = "Justified";
        }

        //Valida para o jasper converter jasper ===> java
        if (alinhamento.endsWith("Left")) {
            convertAlinhamento = "Esquerda";
        } else if (alinhamento.endsWith("Center")) {
            convertAlinhamento = "Centro";
        } else if (alinhamento.endsWith("Right")) {
            convertAlinhamento = "Direita";
        } else if (alinhamento.endsWith("Justified")) {
            convertAlinhamento = "Espaçado";
        }

        return convertAlinhamento;

    }

    /**
     * The parameter order is altura then largura, but the output is written as width=largura and
     * height=altura. The caller's uuid is copied unchanged into the element.
     */
    public Element gerarStaticText(Document document, String UUIDStaticText, String texto, int eixoX, int eixoY, int altura, int largura, String alinhamento, String rotacao, String tamanho, String estiloFundo) {

        Element staticText = document.createElement("staticText");

        Element reportElement = document.createElement("reportElement");
        reportElement.setAttribute("uuid", UUIDStaticText);
        // Concatenating with an empty string turns the int coordinate into the decimal text that
        // the attribute needs.
        reportElement.setAttribute("x", eixoX + "");
        reportElement.setAttribute("y", eixoY + "");
        reportElement.setAttribute("width", largura + "");
        reportElement.setAttribute("height", altura + "");

        // Only the exact value "Chanfrado" gives white text on an opaque black box. Any other
        // value, null included, leaves mode and colours unset, so the report defaults apply.
        if ("Chanfrado".equals(estiloFundo)) {

            reportElement.setAttribute("mode", "Opaque");
            reportElement.setAttribute("forecolor", "#FFFFFF");
            reportElement.setAttribute("backcolor", "#000000");

        }

        staticText.appendChild(reportElement);

        Element textElement = document.createElement("textElement");
        // Alignment and rotation go through the converters, so a form label such as "Esquerda" is
        // written as "Left".
        textElement.setAttribute("textAlignment", this.validaAlinhamento(alinhamento));
        textElement.setAttribute("verticalAlignment", "Middle");
        textElement.setAttribute("rotation", this.validaRotacao(rotacao));

        Element fontElement = document.createElement("font");
        fontElement.setAttribute("size", tamanho);

        textElement.appendChild(fontElement);

        staticText.appendChild(textElement);

        // The children are appended in the order reportElement, textElement, text. setTextContent
        // escapes markup characters in the literal when the document is serialized.
        Element text = document.createElement("text");
        text.setTextContent(texto);

        staticText.appendChild(text);

        return staticText;

    }

    public Element gerarTextField(Document document, String UUID, String espressao, String pattern, int eixoX, int eixoY, int altura, int largura, String alinhamento, String rotacao, String tamanho, String estiloFundo) {

        Element textField = document.createElement("textField");
        // With isBlankWhenNull, a null expression result prints nothing instead of the word null.
        textField.setAttribute("isBlankWhenNull", "true");

        // An empty pattern leaves out the attribute so the value keeps its default formatting. A
        // null pattern throws NullPointerException.
        if (!pattern.equals("")) {
            textField.setAttribute("pattern", pattern);
        }

        Element reportElement = document.createElement("reportElement");
        reportElement.setAttribute("uuid", UUID);
        reportElement.setAttribute("x", eixoX + "");
        reportElement.setAttribute("y", eixoY + "");
        reportElement.setAttribute("width", largura + "");
        reportElement.setAttribute("height", altura + "");

        if ("Chanfrado".equals(estiloFundo)) {

            reportElement.setAttribute("mode", "Opaque");
            reportElement.setAttribute("forecolor", "#FFFFFF");
            reportElement.setAttribute("backcolor", "#000000");

        }

        textField.appendChild(reportElement);

        Element textElement = document.createElement("textElement");
        textElement.setAttribute("textAlignment", this.validaAlinhamento(alinhamento));
        textElement.setAttribute("verticalAlignment", "Middle");
        textElement.setAttribute("rotation", this.validaRotacao(rotacao));

        textField.appendChild(textElement);

        Element fontElement = document.createElement("font");
        fontElement.setAttribute("size", tamanho);

        // The font is added to textElement after textElement is already attached, which still
        // works because DOM children stay live.
        textElement.appendChild(fontElement);

        Element textFieldExpression = document.createElement("textFieldExpression");

        // The expression goes into a CDATA section, so Jasper expression syntax with quotes or <
        // does not need entity escaping.
        textFieldExpression.appendChild(document.createCDATASection(espressao));

        textField.appendChild(textFieldExpression);

        return textField;

    }

    /**
     * larguraBarra and alturaBarra set the bar module sizes, while largura and altura size the
     * element box. tipo is passed through as the barbecue symbology name.
     */
    public Element gerarBarcode(Document document, String UUID, String espressao, int eixoX, int eixoY, int altura, int largura, int larguraBarra, int alturaBarra, String rotacao, String tipo) {

        Element componentElement = document.createElement("componentElement");

        Element reportElement = document.createElement("reportElement");
        reportElement.setAttribute("uuid", UUID);
        reportElement.setAttribute("x", eixoX + "");
        reportElement.setAttribute("y", eixoY + "");
        reportElement.setAttribute("width", largura + "");
        reportElement.setAttribute("height", altura + "");
        // The barcode's look comes from a report style referenced here by name.
        reportElement.setAttribute("style", "EstiloCodigoBarras");

        componentElement.appendChild(reportElement);

        // The component lives in the Jasper components namespace under the jr prefix, and the
        // explicit xmlns:jr attribute keeps that prefix declared on the element when it is written
        // out.
        Element barbecue = document.createElementNS("http://jasperreports.sourceforge.net/jasperreports/components", "jr:barbecue");
        barbecue.setAttribute("xmlns:jr", "http://jasperreports.sourceforge.net/jasperreports/components");
        barbecue.setAttribute("xsi:schemaLocation", "http://jasperreports.sourceforge.net/jasperreports/components http://jasperreports.sourceforge.net/xsd/components.xsd");
        barbecue.setAttribute("type", tipo);
        // The checksum is turned off, so the encoded value is exactly what the expression yields.
        barbecue.setAttribute("checksumRequired", "false");
        barbecue.setAttribute("barWidth", larguraBarra + "");
        barbecue.setAttribute("barHeight", alturaBarra + "");
        barbecue.setAttribute("rotation", this.validaRotacao(rotacao) + "");

        Element codeExpression = document.createElementNS("http://jasperreports.sourceforge.net/jasperreports/components", "jr:codeExpression");

        codeExpression.appendChild(document.createCDATASection(espressao));

        barbecue.appendChild(codeExpression);

        componentElement.appendChild(barbecue);

        return componentElement;

    }

    /**
     * The image is centred in its box and drawn transparent. The expression is inserted raw as
     * CDATA, so it must be a valid Jasper image expression.
     */
    public Element gerarImage(Document document, String UUID, String espressao, int eixoX, int eixoY, int altura, int largura) {

        Element image = document.createElement("image");
        image.setAttribute("hAlign", "Center");
        image.setAttribute("vAlign", "Middle");

        Element reportElement = document.createElement("reportElement");
        reportElement.setAttribute("uuid", UUID);
        reportElement.setAttribute("x", eixoX + "");
        reportElement.setAttribute("y", eixoY + "");
        reportElement.setAttribute("width", largura + "");
        reportElement.setAttribute("height", altura + "");
        reportElement.setAttribute("mode", "Transparent");

        image.appendChild(reportElement);

        Element imageExpression = document.createElement("imageExpression");

        imageExpression.appendChild(document.createCDATASection(espressao));

        image.appendChild(imageExpression);

        return image;

    }

}
