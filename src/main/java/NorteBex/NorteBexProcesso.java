/*
 * Writes the product list from NorteBexDao into text files for four terminal layouts in the folder
 * passed as local. Each method queries the list afresh, trims names to a layout-specific length,
 * formats the price through Funcoes or DecimalFormat and writes one delimited line per product.
 */
package NorteBex;

import Util.Funcoes;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class NorteBexProcesso {
    
    NorteBexDao tDao = new NorteBexDao();
    
    /**
     * Writes the same rows twice: produtos.lgd with three extra zero fields after the price, and
     * produtos.csv with only barcode, name and price, both separated by semicolons.
     */
    public void gerarSwedaECD2000(int id_empresa, String local) throws Exception{
        ArrayList<NorteBex> lista = tDao.getListaProduto(id_empresa);
        
        File dirModeloAntigo = new File(local+"/produtos.lgd");
        // The false append flag truncates any earlier file, so each run replaces the whole list.
        FileWriter fileWriterModeloAntigo = new FileWriter(dirModeloAntigo, false);
        PrintWriter printWriterModeloAntigo = new PrintWriter(fileWriterModeloAntigo);
        
        File dirModeloNovo = new File(local+"/produtos.csv");
        FileWriter fileWriterModeloNovo = new FileWriter(dirModeloNovo, false);
        PrintWriter printWriterModeloNovo = new PrintWriter(fileWriterModeloNovo);
        
        for(NorteBex t:lista){
            String barras = Funcoes.algRight(t.getCodigo_barras(),12);
            // Names longer than 30 characters are cut to their first 29; a name of exactly 30
            // stays whole, so a 31-character name becomes 29.
            String nome = t.getNome_produto().length()>30?t.getNome_produto().substring(0,29):t.getNome_produto();
                    // Apostrophes are removed after the cut, so the written name can end up
                    // shorter than the limit.
                    nome = nome.replaceAll("[']","");
            String preco = Funcoes.formatoReal2Casas(t.getPreco_venda());
            
            printWriterModeloAntigo.println(barras+";"+nome+";"+preco+";0;0;0");
            
            printWriterModeloNovo.println(barras+";"+nome+";"+preco);
        }
        
        // Closing flushes the buffered lines to disk.
        printWriterModeloAntigo.close();
        printWriterModeloNovo.close();
    }
    
    public void gerarGertekBuscaPreco(int id_empresa, String local) throws Exception{
        ArrayList<NorteBex> lista = tDao.getListaProduto(id_empresa);
        
        File dir = new File(local+"/PRICETAB.txt");
        FileWriter fileWriter = new FileWriter(dir, false);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        
        for(NorteBex t:lista){
            String barras = Funcoes.algRight(t.getCodigo_barras(),12);
            // Same cut rule with a limit of 35: longer names keep their first 34 characters, and
            // each line ends with a trailing pipe.
            String nome = t.getNome_produto().length()>35?t.getNome_produto().substring(0,34):t.getNome_produto();
                    nome = nome.replaceAll("[']","");
            String preco = Funcoes.formatoReal2Casas(t.getPreco_venda());
            
            printWriter.println(barras+"|"+nome+"|"+preco+"|");
        }
        printWriter.close();
    }
    
    public void gerarVP200(int id_empresa, String local) throws Exception{
        ArrayList<NorteBex> lista = tDao.getListaProduto(id_empresa);
        
        File dir = new File(local+"/DB_ELGIN_PRODUTOS_VP200.txt");
        FileWriter fileWriter = new FileWriter(dir, false);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        
        
        for(NorteBex t:lista){
            String barras = Funcoes.algRight(t.getCodigo_barras(),12);
            String nome = t.getNome_produto().length()>40?t.getNome_produto().substring(0,39):t.getNome_produto();
                    nome = nome.replaceAll("[']","");
            // Unlike the other layouts, the price goes through formatoReal rather than
            // formatoReal2Casas.
            String preco = Funcoes.formatoReal(t.getPreco_venda());
            
            printWriter.println(barras+"|"+nome+"|"+preco);
            
        }
        printWriter.close();
    }
    
     public void gerarTancaVP240W(int id_empresa, String local) throws Exception{
        ArrayList<NorteBex> lista = tDao.getListaProduto(id_empresa);
        
        File dir = new File(local+"/DB_TANCA_PRODUTOS_VP240W.txt");
        FileWriter fileWriter = new FileWriter(dir, false);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        
        
        for(NorteBex t:lista){
            String barras = Funcoes.algRight(t.getCodigo_barras(),12);
            // Accents are removed before algLeft sizes the name to 19, and no apostrophe stripping
            // is done here.
            String nome = Funcoes.algLeft(Funcoes.removerAcentos(t.getNome_produto()), 19);
            // In a locale whose decimal separator is a comma, 12.5 formats as 00000012,50 and the
            // comma is dropped, giving 0000001250 before algRight applies width 19.
            String preco = Funcoes.algRight(formataCampo(t.getPreco_venda(), "00000000.00"), 19);
            
            printWriter.println(barras+"|"+nome+"|"+preco);
            
        }
        printWriter.close();
    }

    /**
     * Formats valor with the DecimalFormat pattern in the default locale and deletes every comma
     * from the result.
     */
    private String formataCampo(double valor, String formato) {
        DecimalFormat df = new DecimalFormat(formato);
        return df.format(valor).replace(",", "");
    }
    
}
