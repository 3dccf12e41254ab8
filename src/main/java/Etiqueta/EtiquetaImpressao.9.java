package Etiqueta;

import Conecxao.GenericDAO;
import Impressora.ImpressoraJasper;
import java.util.ArrayList;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a JasperReports JRXML template in memory for one label layout. Each record of
 * tabTempEtiquetaPersonalizada prints as one label, and labels are laid out in columns across the
 * page.
 */
public class EtiquetaImpressao extends GenericDAO {
    
    private EtiquetaFuncoes etiquetaFuncoes = new EtiquetaFuncoes();
    private ImpressoraJasper impressaoJasper = new ImpressoraJasper();
    
    /**
     * Returns an unattached DOM tree describing the whole report. Every size in etiqueta and in
     * the items of lista is in millimetres and is converted to pixels here. Each EtiquetaDet in
     * lista becomes at most one element of the detail band. An item whose tipo matches no branch
     * adds nothing, and a null tipo throws a NullPointerException. An empty lista gives a detail
     * band with no content.
     */
    private Document gerarDocumentJasper(Etiqueta_2 etiqueta, ArrayList<EtiquetaDet> lista) throws Exception{
        // DOM
        DocumentBuilderFactory dbFactoryXML = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilderXML = dbFactoryXML.newDocumentBuilder();
        Document documentXML = dBuilderXML.newDocument();

        // Every measure goes through converteMMParaPixels, so all coordinates below share one
        // unit. Mixing raw millimetres with these values would misplace elements.
        int pageWidth              = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getComprimento()));
        int pageHeight             = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getAltura()));
        int margemLateral          = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getMargem_laterais()));
        int margemVertical         = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getMargem_verticais()));
        int qtdeColunas            = Integer.valueOf(etiqueta.getQtde_coluna());
        int margemEntreColunas     = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getMargem_entre_colunas()));
        int larguraUtil            = etiquetaFuncoes.calculaLarguraUtil(etiqueta); 
        // Only the top margin is subtracted, because bottomMargin is written as "0". The band
        // heights below then fill the page exactly: pageHeight = topMargin + alturaUtil.
        int alturaUtil             = pageHeight-margemVertical;
        String UUIDJasper          = UUID.randomUUID().toString();

        // relatório
        Element jasperReportXML = documentXML.createElement("jasperReport");
        jasperReportXML.setAttribute("uuid", UUIDJasper);
        jasperReportXML.setAttribute("xmlns", "http://jasperreports.sourceforge.net/jasperreports");
        jasperReportXML.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        jasperReportXML.setAttribute("xsi:schemaLocation", "http://jasperreports.sourceforge.net/jasperreports http://jasperreports.sourceforge.net/xsd/jasperreport.xsd");
        jasperReportXML.setAttribute("name", "EtiquetaTemplate");
        jasperReportXML.setAttribute("language", "groovy");
        jasperReportXML.setAttribute("pageWidth"    , String.valueOf(pageWidth));
        jasperReportXML.setAttribute("pageHeight"   , String.valueOf(pageHeight));
        // Jasper sizes each column from columnWidth, so larguraUtil must already exclude the
        // margins and gutters. That value comes from calculaLarguraUtil.
        jasperReportXML.setAttribute("columnWidth"  , String.valueOf(larguraUtil));
        jasperReportXML.setAttribute("columnSpacing"  , String.valueOf(margemEntreColunas));
        jasperReportXML.setAttribute("columnCount"  , String.valueOf(qtdeColunas));
        jasperReportXML.setAttribute("leftMargin"   , String.valueOf(margemLateral));
        jasperReportXML.setAttribute("rightMargin"  , String.valueOf(margemLateral));
        jasperReportXML.setAttribute("topMargin"    , String.valueOf(margemVertical));
        jasperReportXML.setAttribute("bottomMargin" , "0");
        // Horizontal print order fills a row of labels across all columns before moving down, so
        // consecutive records sit side by side.
        jasperReportXML.setAttribute("printOrder",  "Horizontal");

        // relatório - propriedades
        Element property = documentXML.createElement("property");
        property.setAttribute("name","ireport.zoom");
        property.setAttribute("value","1.0");
        jasperReportXML.appendChild(property);

        property = documentXML.createElement("property");
        property.setAttribute("name","ireport.x");
        property.setAttribute("value","0");
        jasperReportXML.appendChild(property);

        property = documentXML.createElement("property");
        property.setAttribute("name","ireport.y");
        property.setAttribute("value","0");
        jasperReportXML.appendChild(property);

        property = documentXML.createElement("property");
        property.setAttribute("name","net.sf.jasperreports.page.count");
        property.setAttribute("value","true");
        jasperReportXML.appendChild(property);

        // estilo - CODIGO DE BARRAS
        Element barcodeStyle = documentXML.createElement("style");
        barcodeStyle.setAttribute("name", "EstiloCodigoBarras");
        barcodeStyle.setAttribute("mode", "Opaque");
        barcodeStyle.setAttribute("hAlign", "Center");
        barcodeStyle.setAttribute("vAlign", "Middle");
        jasperReportXML.appendChild(barcodeStyle);

        // parâmetro - data de emissão
        Element parametroDataEmissao = documentXML.createElement("parameter");
        parametroDataEmissao.setAttribute("name", "data_emissao");
        parametroDataEmissao.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(parametroDataEmissao);

        // parâmetro - nome da empresa
        Element parametroEmpresaNome = documentXML.createElement("parameter");
        parametroEmpresaNome.setAttribute("name", "empresa_nome");
        parametroEmpresaNome.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(parametroEmpresaNome);

        // parâmetro - logotipo da empresa
        Element parametroEmpresaLogo = documentXML.createElement("parameter");
        parametroEmpresaLogo.setAttribute("name", "empresa_logo");
        parametroEmpresaLogo.setAttribute("class", "java.lang.Object");
        jasperReportXML.appendChild(parametroEmpresaLogo);        

        // QUERY ETIQUETA
        String sql =""
                + "SELECT\n"
                + "    id,\n"
                + "    codigo,\n"
                + "    nome,\n"
                + "    codigo_barras,\n"
                + "    referencia,\n"
                + "    preco_venda,\n"
                + "    preco_venda2,\n"
                + "    preco_venda3,\n"
                + "    preco_venda4,\n"
                + "    preco_promocao,\n"
                + "    qtd_minimapv2,\n"
                + "    qtd_minimapv3,\n"    
                + "    qtd_minimapv4\n"    
                + "FROM tabTempEtiquetaPersonalizada;";
        
        // queryString
        Element queryString = documentXML.createElement("queryString");
        // A CDATA section keeps the SQL text as is inside the XML. The report reads this table
        // when it is filled, so the rows must already be in the table at that point.
        queryString.appendChild(documentXML.createCDATASection(sql));
        jasperReportXML.appendChild(queryString);

        // CAMPO ID
        Element fieldID = documentXML.createElement("field");
        fieldID.setAttribute("name", "id");
        fieldID.setAttribute("class", "java.lang.Integer");
        jasperReportXML.appendChild(fieldID);

        // CAMPO CODIGO
        Element fieldCodigo = documentXML.createElement("field");
        fieldCodigo.setAttribute("name", "codigo");
        fieldCodigo.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldCodigo);

        // CAMPO NOME
        Element fieldNome = documentXML.createElement("field");
        fieldNome.setAttribute("name", "nome");
        fieldNome.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldNome);   

        // CAMPO CODIGO DE BARRAS
        Element fieldCodigoBarras = documentXML.createElement("field");
        fieldCodigoBarras.setAttribute("name", "codigo_barras");
        fieldCodigoBarras.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldCodigoBarras);

        // CAMPO REFERENCIA
        Element fieldReferencia = documentXML.createElement("field");
        fieldReferencia.setAttribute("name", "referencia");
        fieldReferencia.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldReferencia);   

        // CAMPO PREÇO VENDA
        Element fieldPrecoVenda = documentXML.createElement("field");
        fieldPrecoVenda.setAttribute("name", "preco_venda");
        fieldPrecoVenda.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda);

        // CAMPO PREÇO VENDA 2
        Element fieldPrecoVenda2 = documentXML.createElement("field");
        fieldPrecoVenda2.setAttribute("name", "preco_venda2");
        fieldPrecoVenda2.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda2);

        // CAMPO PREÇO VENDA 3
        Element fieldPrecoVenda3 = documentXML.createElement("field");
        fieldPrecoVenda3.setAttribute("name", "preco_venda3");
        fieldPrecoVenda3.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda3);

        // CAMPO PREÇO VENDA 4
        Element fieldPrecoVenda4 = documentXML.createElement("field");
        fieldPrecoVenda4.setAttribute("name", "preco_venda4");
        fieldPrecoVenda4.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda4);

        // CAMPO PREÇO PROMOÇÃO
        Element fieldPrecoPromocao = documentXML.createElement("field");
        fieldPrecoPromocao.setAttribute("name", "preco_promocao");
        fieldPrecoPromocao.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoPromocao); 

        // CAMPO QTD_MINIMAPV2
        Element fieldQtdMinima2 = documentXML.createElement("field");
        fieldQtdMinima2.setAttribute("name", "qtd_minimapv2");
        fieldQtdMinima2.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldQtdMinima2);

        // CAMPO QTD_MINIMAPV3
        Element fieldQtdMinima3 = documentXML.createElement("field");
        fieldQtdMinima3.setAttribute("name", "qtd_minimapv3");
        fieldQtdMinima3.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldQtdMinima3);
        
        // CAMPO QTD_MINIMAPV4
        Element fieldQtdMinima4 = documentXML.createElement("field");
        fieldQtdMinima4.setAttribute("name", "qtd_minimapv4");
        fieldQtdMinima4.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldQtdMinima4);        
              
        // BACKGROUND
        Element background = documentXML.createElement("background");
        // The background band uses the same height as the detail band. Its grey frames then line
        // up with every label on the page.
        Element backgroundBandXML = documentXML.createElement("band");
        backgroundBandXML.setAttribute("height"  , String.valueOf(alturaUtil));                
        
        // BACKGROUND - FRAME - se houver mais de uma coluna
        if(qtdeColunas > 1){
            for(int i=1;i<qtdeColunas;i++){
                                
                // Start of the gap after column i, in content coordinates (after the left margin):
                // i column widths plus the i-1 gaps before it. Example: larguraUtil 100 and
                // margemEntreColunas 10 give gaps at x=100 (i=1) and x=210 (i=2). Column 1
                // therefore runs from 110 to 210.
                int inicioColuna = larguraUtil*i;
                
                // adiciona a margem entre as colunas
                for(int in=1;in<i;in++){
                    // This loop adds margemEntreColunas exactly i-1 times, the same as adding
                    // margemEntreColunas*(i-1).
                    inicioColuna = inicioColuna+margemEntreColunas;
                }
                
                // background - frame
                Element frame = documentXML.createElement("frame");
                Element reportElement = documentXML.createElement("reportElement");
                reportElement.setAttribute("uuid", UUID.randomUUID().toString());
                reportElement.setAttribute("x", String.valueOf(inicioColuna));
                reportElement.setAttribute("y", String.valueOf(0));
                reportElement.setAttribute("width", String.valueOf(margemEntreColunas));
                reportElement.setAttribute("height", String.valueOf(alturaUtil));
                reportElement.setAttribute("backcolor", "#CCCCCC");
                reportElement.setAttribute("mode", "Opaque");
                frame.appendChild(reportElement);
                backgroundBandXML.appendChild(frame);
            }
        }
        
        // BACKGROUND - FRAME - margem esquerda
        Element frame = documentXML.createElement("frame");
        Element reportElement = documentXML.createElement("reportElement");
        reportElement.setAttribute("uuid", UUID.randomUUID().toString());
        // Element x is measured from the left margin, so a negative x reaches back into the
        // margin. This frame covers page pixels 0 to margemLateral.
        reportElement.setAttribute("x", String.valueOf(-margemLateral));
        reportElement.setAttribute("y", String.valueOf(0));
        reportElement.setAttribute("width", String.valueOf(margemLateral));
        reportElement.setAttribute("height", String.valueOf(alturaUtil));
        reportElement.setAttribute("backcolor", "#CCCCCC");
        reportElement.setAttribute("mode", "Opaque");
        frame.appendChild(reportElement);
        backgroundBandXML.appendChild(frame);
                        
        // BACKGROUND - FRAME - margem direita
        Element frameDireito = documentXML.createElement("frame");
        Element reportElementDireito = documentXML.createElement("reportElement");
        reportElementDireito.setAttribute("uuid", UUID.randomUUID().toString());
        // In content coordinates the right margin starts at pageWidth - 2*margemLateral. Example:
        // pageWidth 300 and margemLateral 10 give x=280. That is page x 290, and the frame covers
        // the last 10 pixels.
        reportElementDireito.setAttribute("x", String.valueOf(pageWidth-(margemLateral*2)));
        reportElementDireito.setAttribute("y", String.valueOf(0));
        reportElementDireito.setAttribute("width", String.valueOf(margemLateral));
        reportElementDireito.setAttribute("height", String.valueOf(alturaUtil));
        reportElementDireito.setAttribute("backcolor", "#CCCCCC");
        reportElementDireito.setAttribute("mode", "Opaque");
        frameDireito.appendChild(reportElementDireito);
        backgroundBandXML.appendChild(frameDireito);
                
        // BACKGROUND - FRAME - margem superior
        Element frameSuperior = documentXML.createElement("frame");
        Element reportElementSuperior = documentXML.createElement("reportElement");
        reportElementSuperior.setAttribute("uuid", UUID.randomUUID().toString());
        reportElementSuperior.setAttribute("x", String.valueOf(-margemLateral));
        // A negative y reaches above the top margin. Together with x = -margemLateral and the full
        // pageWidth, this frame covers the whole top strip of the page.
        reportElementSuperior.setAttribute("y", String.valueOf(-margemVertical));
        reportElementSuperior.setAttribute("width", String.valueOf(pageWidth));
        reportElementSuperior.setAttribute("height", String.valueOf(margemVertical));
        reportElementSuperior.setAttribute("backcolor", "#CCCCCC");
        reportElementSuperior.setAttribute("mode", "Opaque");
        frameSuperior.appendChild(reportElementSuperior);
        backgroundBandXML.appendChild(frameSuperior);

        // BACKGROUND - FRAME - margem inferior
        Element frameInferior = documentXML.createElement("frame");
        Element reportElementInferior = documentXML.createElement("reportElement");
        reportElementInferior.setAttribute("uuid", UUID.randomUUID().toString());
        reportElementInferior.setAttribute("x", String.valueOf(-margemLateral));
        // The frame sits margemVertical above the end of the band, so the bottom strip is painted
        // inside the band. Example: pageHeight 200 and margemVertical 10 give alturaUtil 190 and
        // y=180, which spans page y 190 to 200.
        reportElementInferior.setAttribute("y", String.valueOf(alturaUtil-margemVertical));
        reportElementInferior.setAttribute("width", String.valueOf(pageWidth));
        reportElementInferior.setAttribute("height", String.valueOf(margemVertical));
        reportElementInferior.setAttribute("backcolor", "#CCCCCC");
        reportElementInferior.setAttribute("mode", "Opaque");
        frameInferior.appendChild(reportElementInferior);
        backgroundBandXML.appendChild(frameInferior);

        // BACKGROUND - band
        background.appendChild(backgroundBandXML);
        jasperReportXML.appendChild(background);        
        
        // DETAIL
        Element detail = documentXML.createElement("detail");
        Element bandXML = documentXML.createElement("band");
        // One detail band per record, with the full usable height, so each record takes exactly
        // one label cell.
        bandXML.setAttribute("height"  , String.valueOf(alturaUtil));        
        for(EtiquetaDet etiquetaDet : lista){            
            
            // DADOS - ETIQUETA DET
            String tipo                 = etiquetaDet.getTipo();              
            String rotacao              = etiquetaDet.getRotacao();
            String tamanho              = etiquetaDet.getFonte();
            String alinhamento          = etiquetaDet.getAlinhamento();
            String estiloFundo          = etiquetaDet.getTipo_fonte();
            String campo                = etiquetaDet.getCampo();            
            // Every element gets its own random uuid. Jasper expects report elements to be told
            // apart by uuid.
            String UUIDElement          = UUID.randomUUID().toString();
            int eixoX                   = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getEixox()));
            int eixoY                   = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getEixoy()));
            int altura                  = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getAltura()));
            int largura                 = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getLargura()));
            int larguraBarra            = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getLargura_codigobarras()));
            int alguraBarra             = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getAltura_codigobarras()));
                        
            // Se FREE TEXT - STATIC TEXT
            if(tipo.equals("Texto")){
                // For static text, campo is the literal text printed on the label, not a field
                // name.
                bandXML.appendChild(impressaoJasper.gerarStaticText(documentXML,UUIDElement, campo,eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Codigo de barras (interno)")){
                // The internal barcode encodes the numeric id in the Code128C symbology.
                bandXML.appendChild(impressaoJasper.gerarBarcode(documentXML,UUIDElement, "$F{id}",eixoX,eixoY,altura,largura,larguraBarra,alguraBarra,rotacao, "Code128C"));
            } else if(tipo.equals("Codigo de barras (barras)")){
                // When codigo_barras is blank after trimming, the id is printed instead,
                // zero-padded to 13 digits. Example: id 42 becomes "0000000000042".
                String espressao = "$F{codigo_barras}.trim().length() == 0 ? new DecimalFormat(\"0000000000000\").format($F{id}) : $F{codigo_barras}";
                bandXML.appendChild(impressaoJasper.gerarBarcode(documentXML,UUIDElement, espressao,eixoX,eixoY,altura,largura,larguraBarra,alguraBarra,rotacao, "Code128"));
            }else if(tipo.equals("Codigo de barras (codigo)")){
                // Falls back to the id when codigo is an empty string. The comparison runs inside
                // the report expression, in the groovy language declared on the report.
                String espressao = "$F{codigo} == \"\" ? $F{id} :$F{codigo}";
                bandXML.appendChild(impressaoJasper.gerarBarcode(documentXML,UUIDElement, espressao,eixoX,eixoY,altura,largura,larguraBarra,alguraBarra,rotacao, "Code128"));
            } else if(tipo.equals("Empresa nome")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$P{empresa_nome}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Empresa logo")){
                bandXML.appendChild(impressaoJasper.gerarImage(documentXML,UUIDElement, "$P{empresa_logo}",eixoX,eixoY,altura,largura));                
            } else if(tipo.equals("Produto nome")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{nome}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto codigo interno")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{id}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto codigo")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{codigo}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto referencia")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{referencia}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto codigo de barras")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{codigo_barras}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto preco 1")){
                // A zero price prints as an empty text instead of "R$ 0,00". Any other value is
                // formatted with the "R$ #,##0.00" pattern passed alongside.
                String espressao = "$F{preco_venda} == 0 ?\"\":$F{preco_venda}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preco 2")){
                String espressao = "$F{preco_venda2} == 0 ?\"\":$F{preco_venda2}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preco 3")){
                String espressao = "$F{preco_venda3} == 0 ?\"\":$F{preco_venda3}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preco 4")){
                String espressao = "$F{preco_venda4} == 0 ?\"\":$F{preco_venda4}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preço promoção")){
                String espressao = "$F{preco_promocao} == 0 ?\"\":$F{preco_promocao}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto quantidade minima 2")){
                // Formats the minimum quantity with Brazilian grouping and no decimals. Example:
                // 1500 prints as "1.500". No pattern is passed to gerarTextField because the
                // expression already returns text.
                String espressao = "new java.text.DecimalFormat(\"##,###\", new java.text.DecimalFormatSymbols(new java.util.Locale(\"pt\", \"BR\"))).format($F{qtd_minimapv2})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            }  else if(tipo.equals("Produto quantidade minima 3")){
                String espressao = "new java.text.DecimalFormat(\"##,###\", new java.text.DecimalFormatSymbols(new java.util.Locale(\"pt\", \"BR\"))).format($F{qtd_minimapv3})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto quantidade minima 4")){
                String espressao = "new java.text.DecimalFormat(\"##,###\", new java.text.DecimalFormatSymbols(new java.util.Locale(\"pt\", \"BR\"))).format($F{qtd_minimapv4})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto total leve X pague Y 2")){
                // Total for the multi-unit offer: price level 2 times its minimum quantity.
                // Example: 2.50 × 3 prints "R$ 7,50". A zero price level prints empty, like the
                // single prices.
                String espressao = "$F{preco_venda2} == 0 ?\"\":($F{preco_venda2} * $F{qtd_minimapv2})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto total leve X pague Y 3")){
                String espressao = "$F{preco_venda3} == 0 ?\"\":($F{preco_venda3} * $F{qtd_minimapv3})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto total leve X pague Y 4")){                 
                String espressao = "$F{preco_venda4} == 0 ?\"\":($F{preco_venda4} *$F{qtd_minimapv4})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Data emissao")){
                // data_emissao, empresa_nome and empresa_logo are report parameters. The caller
                // must supply them when filling the report, otherwise these elements print empty.
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$P{data_emissao}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            }                
                    
        }
        detail.appendChild(bandXML);
        jasperReportXML.appendChild(detail);
        // The root is attached only after all of its children are built. Nothing is appended to
        // the document before this point.
        documentXML.appendChild(jasperReportXML);

        return documentXML;
    }     
    
}
