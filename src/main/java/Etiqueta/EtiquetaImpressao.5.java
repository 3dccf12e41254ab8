package Etiqueta;

import Conecxao.GenericDAO;

import Impressora.ImpressoraBPLB;
import Impressora.ImpressoraEPL;

import Util.Funcoes;
import java.util.ArrayList;

// Label-printing routines for Zebra, Bematech and Elgin printers: product and price data
// are formatted and sent to the printer on the configured port.
public class EtiquetaImpressao extends GenericDAO {
    
    /**
     * The printer port is passed to every printer object. Nothing in this class assigns it.
     */
    private String porta;

   /**
    * Prints 60x40 mm labels two per row, one print job per row. The left column is sent with
    * iniciaImpressao, and the right column sends finalizaImpressao. Every label in the list is
    * printed getQtdEtiqueta() times.
    */
   public void zebraEPL60X40mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception{

         ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);

         int cot = 0;
         boolean x = false;

         for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

                String empresa  = Funcoes.centralizarTexto( e.getEmpresa().getFantasia(),18); //string empresa
                // The two substrings below need this value to be at least 42 characters long. The
                // name is split into two 21-character lines, and anything past 42 is not printed.
                String prodLinha = Funcoes.algLeft( e.getProduto().getNome(), 42);  //string do produto 42dígitos em duas linhas
                String prod1 = prodLinha.substring(0, 21); //primeira linha do produt
                String prod2 = prodLinha.substring(21, 42); //segunda linha do prod
                String interno = Funcoes.centralizarTexto("INT:"+  e.getProduto().getId(), 21);
                String codigo = Funcoes.centralizarTexto("COD:"+ e.getProduto().getCodigo() , 21 );
                String referencia = Funcoes.centralizarTexto("REF:" + e.getProduto().getReferencia(), 21  );  //string da referencia
                String codigo_barras = Funcoes.centralizarTexto("BAR:"+e.getProduto().getCodigo_barras(),21); //string do cod de barras
                String id = e.getCodigo(); //id da etiqueta
                String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),16); //string do preco a venda


                // The cot counter is global across the whole list, so labels from different
                // products share a row. For example, quantities 1 and 3 give the rows (A,B1),
                // (B2,B3).
                if( cot % 2 == 0){
                  // Only the left label of each row starts a job, so the right column draws onto
                  // the same 480x640 form.
                  impressoraEPL.iniciaImpressao("480","640");
                  impressoraEPL.inseriLinha("3","625","380",empresa);
                  impressoraEPL.inseriLinha("2","625","353",prod1);
                  impressoraEPL.inseriLinha("2","625","334",prod2);
                  impressoraEPL.inseriLinha("2","625","307",interno);
                  impressoraEPL.inseriLinha("2","625","288",codigo);
                  impressoraEPL.inseriLinha("2","625","269",referencia);
                  impressoraEPL.inseriLinha("2","625","250",codigo_barras);
                  impressoraEPL.inseriCodigoBarras("555","225","50",id);
                  impressoraEPL.inseriLinha("3","625","90",empresa);
                  impressoraEPL.inseriLinha("4","625","60",preco_venda);
                  impressoraEPL.inseriLinha("1","603","25","Exemplo Tecnologia");
                  // Marks that a row is open and still waits for its right-hand label.
                  x = true;
                }
                else{

                  // The right column repeats the left layout shifted by 320 dots on the x axis
                  // (625 to 305, and 555 to 235 for the barcode). The y values must stay in step
                  // with the left column.
                  impressoraEPL.inseriLinha("3","305","380",empresa);
                  impressoraEPL.inseriLinha("2","305","353",prod1);
                  impressoraEPL.inseriLinha("2","305","334",prod2);
                  impressoraEPL.inseriLinha("2","305","307",interno);
                  impressoraEPL.inseriLinha("2","305","288",codigo);
                  impressoraEPL.inseriLinha("2","305","269",referencia);
                  impressoraEPL.inseriLinha("2","305","250",codigo_barras);
                  impressoraEPL.inseriCodigoBarras("235","225","50",id);
                  impressoraEPL.inseriLinha("3","305","90",empresa);
                  impressoraEPL.inseriLinha("4","305","60",preco_venda);
                  impressoraEPL.inseriLinha("1","283","25","Exemplo Tecnologia");
                  impressoraEPL.finalizaImpressao();
                  x = false;
               }
               cot++;
            }
         }

         // An odd label count leaves the last two-up job open, so it is closed here. An even
         // count, or an empty list, already ended with x false, and no second close is sent.
         if(x){
            impressoraEPL.finalizaImpressao();
         }

     }

   // ZEBRA 3 COLUNAS, PRECO 1 E 2
      public void zebraEPL33X40mm3ColunasPreco1e2(ArrayList<EtiquetaTemp> lista) throws Exception{

         ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
         int etiqueta = 1;
         boolean controle = false;

        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

               String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),16); //string empresa
               String nomePreco1 = Funcoes.algLeft(e.getNomePreco1(),12);
               String nomePreco2 = Funcoes.algLeft(e.getNomePreco2(),12);
               String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),19); //string do preco a venda
               String preco_venda2 = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco2()),19); //string do preco a venda
               String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 19); //nome do produto
               String interno = Funcoes.centralizarTexto("INT:"+  e.getProduto().getId(), 19);
               // This reads the reference from the EtiquetaTemp, not from the product as the other
               // layouts do.
               String referencia = Funcoes.centralizarTexto("REF:" + e.getReferecia(),19);  //string da referencia
               String codigo_barras = Funcoes.centralizarTexto("BAR:"+e.getProduto().getCodigo_barras(),19); //string do cod de barras
               String id = e.getCodigo(); //id da etiqueta

               if(etiqueta == 1){
                    impressoraEPL.iniciaImpressao("380","960");
                    // Each column is the same layout moved 290 dots in x (840, 550, 260). Name
                    // lines start 40 dots left of the other text, and the barcode starts 59 dots
                    // left.
                    impressoraEPL.inseriLinha("3","840","335",empresa);
                    impressoraEPL.inseriLinha("2","840","310",prod);
                    impressoraEPL.inseriLinha("2","840","290",interno);
                    impressoraEPL.inseriLinha("2","840","270",referencia);
                    impressoraEPL.inseriLinha("2","840","250",codigo_barras);
                    // Price names go through inseriLinha2, while all other text goes through
                    // inseriLinha.
                    impressoraEPL.inseriLinha2("2","800","225",nomePreco1);
                    impressoraEPL.inseriLinha("2","840","205",preco_venda);
                    impressoraEPL.inseriLinha2("2","800","185",nomePreco2);
                    impressoraEPL.inseriLinha("2","840","165",preco_venda2);
                    impressoraEPL.inseriCodigoBarras("781","143","45",id);
                    impressoraEPL.inseriLinha("1","840","90","*Exemplo Tecnologia*");
                    controle = true;
               }
               else if(etiqueta == 2){
                    impressoraEPL.inseriLinha("3","550","335",empresa);
                    impressoraEPL.inseriLinha("2","550","310",prod);
                    impressoraEPL.inseriLinha("2","550","290",interno);
                    impressoraEPL.inseriLinha("2","550","270",referencia);
                    impressoraEPL.inseriLinha("2","550","250",codigo_barras);
                    impressoraEPL.inseriLinha2("2","510","225",nomePreco1);
                    impressoraEPL.inseriLinha("2","550","205",preco_venda);
                    impressoraEPL.inseriLinha2("2","510","185",nomePreco2);
                    impressoraEPL.inseriLinha("2","550","165",preco_venda2);
                    impressoraEPL.inseriCodigoBarras("491","143","45",id);
                    impressoraEPL.inseriLinha("1","550","90","*Exemplo Tecnologia*");
                     controle = true;
               }
               else if(etiqueta == 3){
                    impressoraEPL.inseriLinha("3","260","335",empresa);
                    impressoraEPL.inseriLinha("2","260","310",prod);
                    impressoraEPL.inseriLinha("2","260","290",interno);
                    impressoraEPL.inseriLinha("2","260","270",referencia);
                    impressoraEPL.inseriLinha("2","260","250",codigo_barras);
                    impressoraEPL.inseriLinha2("2","220","225",nomePreco1);
                    impressoraEPL.inseriLinha("2","260","205",preco_venda);
                    impressoraEPL.inseriLinha2("2","220","185",nomePreco2);
                    impressoraEPL.inseriLinha("2","260","165",preco_venda2);
                    impressoraEPL.inseriCodigoBarras("201","143","45",id);
                    impressoraEPL.inseriLinha("1","260","90","*Exemplo Tecnologia*");
                    controle = false;
               }
                etiqueta++;
               // After the third column the row is full and the job is closed. The counter goes
               // back to 1, so the next label opens a new job.
               if(etiqueta == 4){
                   etiqueta = 1;
                   impressoraEPL.finalizaImpressao();
               }

            }
         }

         // Here controle is true only when the last row holds one or two labels, and that row is
         // still open. After a full row, controle was set false in column 3, so no extra close is
         // sent.
         if(controle){
            impressoraEPL.finalizaImpressao();
         }
      }

   // BEMATECH 1 COLUNA 1 ETQUETA
      public void bematechEPL100X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception{
         ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);

        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){


               // The name is padded or cut to 100 characters first and then centered in 52. The
               // printed line is therefore limited by centralizarTexto, not by the 100.
               String prod  = Funcoes.algLeft(e.getProduto().getNome(),100);
               String prodLinha1 =  Funcoes.centralizarTexto(prod,52); //nome do produto
               String codigo_barras =  Funcoes.algLeft("BAR:"+e.getProduto().getCodigo_barras(),16); //string do cod de barras
               String codigo =  Funcoes.algLeft("COD:"+e.getProduto().getId(),9);
               String fabricante =  Funcoes.algLeft("FAB:"+e.getProduto().getFabricante().getNome(),14);
               String preco_venda = Funcoes.algRight("R$ " +Funcoes.formatoReal(e.getPreco1()),14); //string do preco a venda
               String empresa =  Funcoes.algLeft(e.getEmpresa().getFantasia(),16); //string empresa

               impressoraEPL.iniciaImpressao("300","900");
               impressoraEPL.inseriLinha("4","820","220",prodLinha1);
               // The three fields are 16, 9 and 14 characters wide, plus two spaces. That makes 41
               // characters on one line at font 4.
               impressoraEPL.inseriLinha("4","820","190",codigo_barras + " " + codigo + " " + fabricante);
               // This overload takes no height argument, unlike the calls in the two- and
               // three-column Zebra layouts.
               impressoraEPL.inseriCodigoBarras("785","148",e.getCodigo());
               impressoraEPL.inseriLinha("5","595","138",preco_venda);
               impressoraEPL.inseriLinha("3","820","53",empresa);
               impressoraEPL.inseriLinha("1","420","53","*EXEMPLO TECNOLOGIA*");

               impressoraEPL.finalizaImpressao();
            }
        }
     }


   //ELGIN
      public void elginBPLB34X23mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception{

         ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);
         int etiqueta = 1;
         boolean controle = false;

        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

               String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),17); //string empresa
               String prod = Funcoes.algLeft(e.getProduto().getNome(),33);
               // The two lines take characters 0-15 and 16-32 of the 33-character padded name.
               // Each is centered in 17 columns, and the second slice is one character longer than
               // the first.
               String prod1 = Funcoes.centralizarTexto(prod.substring(0,16),17);
               // This substring needs prod to hold at least 33 characters.
               String prod2 = Funcoes.centralizarTexto(prod.substring(16,33),17);
               String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),15); //string do preco a venda
               // The text under the barcode is the raw code centered in 20 columns. The barcode
               // itself encodes the formatoCodigo6 form of the same code.
               String id = Funcoes.centralizarTexto(e.getCodigo(), 20); //id da etiqueta

               if(etiqueta == 1){
                  impressoraBPLB.iniciaImpressao("264","792","16");
                  impressoraBPLB.inseriLinha("2","23","19",empresa);
                  impressoraBPLB.inseriLinha("2","23","43",prod1);
                  impressoraBPLB.inseriLinha("2","23","63",prod2);
                  impressoraBPLB.inseriLinha("3","23","85",preco_venda);
                  // Integer.parseInt requires the label code to be a plain decimal int. Otherwise
                  // it throws NumberFormatException, and the rows already sent stay unfinished.
                  impressoraBPLB.inseriCodigoBarras("23","108",Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                  impressoraBPLB.inseriLinha("1","23","150",id);
                  controle = true;
               }
               else if(etiqueta == 2){
                  impressoraBPLB.inseriLinha("2","287","19",empresa);
                  impressoraBPLB.inseriLinha("2","287","43",prod1);
                  impressoraBPLB.inseriLinha("2","287","63",prod2);
                  impressoraBPLB.inseriLinha("3","287","85",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("287","108",Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                  impressoraBPLB.inseriLinha("1","287","150",id);
                  controle = true;
               }
               else if(etiqueta == 3){
                  impressoraBPLB.inseriLinha("2","560","19",empresa);
                  impressoraBPLB.inseriLinha("2","560","43",prod1);
                  impressoraBPLB.inseriLinha("2","560","63",prod2);
                  impressoraBPLB.inseriLinha("3","560","85",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("560","108",Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                  impressoraBPLB.inseriLinha("1","560","150",id);
                  controle = false;
               }

               etiqueta++;
               if(etiqueta == 4){
                  etiqueta = 1;
                  impressoraBPLB.finalizaImpressao();
               }
            }
         }

         // This closes a trailing row of one or two labels. A full row was already closed at the
         // wrap, and column 3 set controle to false.
         if(controle){
            impressoraBPLB.finalizaImpressao();
         }
     }

   //ELGIN 4 COLUNAS
      public void elginBPLB23X35mm4Colunas(ArrayList<EtiquetaTemp> lista) throws Exception{

         ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);
         int etiqueta = 1;
         boolean controle = false;


        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

               String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),12); //string empresa
               String prod = Funcoes.algLeft(e.getProduto().getNome(),24);
               // The 24-character padded name is split into two 12-character halves. The
               // substrings need the padded value to be at least 24 long.
               String prod1 = Funcoes.centralizarTexto(prod.substring(0,12),12); //nome do produto
               String prod2 = Funcoes.centralizarTexto(prod.substring(12,24),12);
               String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),11); //string do preco a venda
               String ref = Funcoes.centralizarTexto(e.getProduto().getReferencia(),12);  //string da referencia
               String fab = Funcoes.centralizarTexto("FAB:" + e.getProduto().getFabricante().getNome(),12);  //string do fabricante
               String codigo_barras = Funcoes.centralizarTexto(e.getProduto().getCodigo_barras(),13); //string do cod de barras
               String id = e.getCodigo(); //id da etiqueta


               if(etiqueta == 1){
                  impressoraBPLB.iniciaImpressao("280","784","16");
                  impressoraBPLB.inseriLinha("2","24","22",empresa);
                  impressoraBPLB.inseriLinha("2","24","50",prod1);
                  impressoraBPLB.inseriLinha("2","24","69",prod2);
                  impressoraBPLB.inseriLinha("2","24","95",fab);
                  // In column 1 the barcode text is at y=115 and the reference at y=135. Columns 2
                  // to 4 print them the other way round.
                  impressoraBPLB.inseriLinha("2","19","115",codigo_barras);
                  impressoraBPLB.inseriLinha("2","24","135",ref);
                  impressoraBPLB.inseriLinha("3","21","165",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("30","195","2","40",id);
                  // This prints the raw code under the barcode, offset to sit roughly centered
                  // below it.
                  impressoraBPLB.inseriLinha("1","70","237",id);
                  impressoraBPLB.inseriLinha("1","80","255","*ET*");
                  controle = true;
               }
               else if(etiqueta == 2){
                  impressoraBPLB.inseriLinha("2","225","22",empresa);
                  impressoraBPLB.inseriLinha("2","225","50",prod1);
                  impressoraBPLB.inseriLinha("2","225","69",prod2);
                  impressoraBPLB.inseriLinha("2","225","95",fab);
                  impressoraBPLB.inseriLinha("2","225","115",ref);
                  impressoraBPLB.inseriLinha("2","220","135",codigo_barras);
                  impressoraBPLB.inseriLinha("3","220","165",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("228","195","2","40",id);
                  impressoraBPLB.inseriLinha("1","267","237",id);
                  impressoraBPLB.inseriLinha("1","277","255","*ET*");
                  controle = true;
               }
               else  if(etiqueta == 3){
                  impressoraBPLB.inseriLinha("2","425","22",empresa);
                  impressoraBPLB.inseriLinha("2","425","50",prod1);
                  impressoraBPLB.inseriLinha("2","425","69",prod2);
                  impressoraBPLB.inseriLinha("2","425","95",fab);
                  impressoraBPLB.inseriLinha("2","425","115",ref);
                  impressoraBPLB.inseriLinha("2","420","135",codigo_barras);
                  impressoraBPLB.inseriLinha("3","420","165",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("428","195","2","40",id);
                  impressoraBPLB.inseriLinha("1","467","237",id);
                  impressoraBPLB.inseriLinha("1","477","255","*ET*");
                  controle = true;
               }
               else   if(etiqueta == 4){
                  impressoraBPLB.inseriLinha("2","625","22",empresa);
                  impressoraBPLB.inseriLinha("2","625","50",prod1);
                  impressoraBPLB.inseriLinha("2","625","69",prod2);
                  impressoraBPLB.inseriLinha("2","625","95",fab);
                  impressoraBPLB.inseriLinha("2","625","115",ref);
                  impressoraBPLB.inseriLinha("2","620","135",codigo_barras);
                  impressoraBPLB.inseriLinha("3","620","165",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("628","195","2","40",id);
                  impressoraBPLB.inseriLinha("1","667","237",id);
                  impressoraBPLB.inseriLinha("1","677","255","*ET*");
                  controle = false;
               }

               etiqueta++;
               // Four columns per row, so the counter wraps at 5 rather than 4. A full row closes
               // its job here.
               if(etiqueta == 5){
                  etiqueta = 1;
                  impressoraBPLB.finalizaImpressao();
               }
            }
         }

         // This closes a last row holding one to three labels. A full final row already closed at
         // the wrap, with controle set false.
         if(controle){
            impressoraBPLB.finalizaImpressao();
         }
      } //fim do metodo etiqueta

}
