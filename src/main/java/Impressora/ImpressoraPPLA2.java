/*
 * Streams label commands straight to the path given to the constructor, which can be a port name
 * or a network share, instead of going through a file. A job must start with iniciaImpressao or
 * iniciaImpressaoMM, which opens the FileOutputStream and wraps it in the PrintStream that every
 * inseri method writes to. finalizaImpressao then sends the end lines and closes the stream.
 * Calling an inseri method before a start method throws NullPointerException because ps is still
 * null.
 */
package Impressora;

import Util.Funcoes;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImpressoraPPLA2 {

    // digitar para porta compartilhada-->  \\127.0.0.1\taNca
    
    private String Porta = "";
    /**
     * Both stream fields are replaced on each start call and are shared by every insert method
     * until finalizaImpressao closes them.
     */
    private FileOutputStream Impressora = null;
    private PrintStream ps = null;
    private String STX = "" + (char) (2);
    private String ETX = "" + (char) (3);
    String ESC = "" + (char) (27);
    private String CR = "" + (char) (13);

    public ImpressoraPPLA2(String porta) {
        Porta = porta;
    }

    public void iniciaImpressao() throws Exception {
        Impressora = new FileOutputStream(Porta);
        ps = new PrintStream(Impressora);
        ps.println(STX + "L");
        ps.println(("H12") + CR);
        ps.println(("D11") + CR);
    }

    // etiqueta em mm
    public void iniciaImpressaoMM() throws Exception {
        Impressora = new FileOutputStream(Porta);
        ps = new PrintStream(Impressora);
        // The only difference from iniciaImpressao is this extra line before the L line.
        ps.println(STX + "m"); // mm
        ps.println(STX + "L");
        ps.println(("H12") + CR);
        ps.println(("D11") + CR);
    }

    public void inseriLinha(String fonte012345678, String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // Same layout as ImpressoraPPLA.inseriLinha. Example: font "3", Y "0010", X "0050" and
        // text t give "131100000100050" + t + CR.
        ps.println("1" + fonte012345678 + "1100" + 0 + cordenadaYYYY + cordenadaXXXX + texto + CR);
    }

    //inseri EAN13 sempre
    public void inseriCodigoBarras(String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // 1+A+codigo de barras+igual+tipo+2-10+Rotacao00+horizontal+vertical+altura+largura+nome
        // EAN13
        ps.println("1A52100" + cordenadaYYYY + cordenadaXXXX + texto + CR);
    }

    //inseri EAN13 com a altura informada
    public void inseriCodigoBarras(String alturaAAA, String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // 1+A+codigo de barras+igual+tipo+2-10+Rotacao00+horizontal+vertical+altura+largura+nome
        // EAN13
        ps.println("1A52" + alturaAAA + cordenadaYYYY + cordenadaXXXX + texto + CR);
    }

    //inseri EAN13
    public void inseriCodigoBarras(String altura000, String largura0123456789ABO, String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // 1+A+codigo de barras+igual+tipo+2-10+Rotacao00+horizontal+vertical+altura+largura+nome
        ps.println("1A" + "8" + largura0123456789ABO + altura000 + cordenadaYYYY + cordenadaXXXX + texto + CR);
    }

    /**
     * This needs its own name because an overload with five String parameters already exists. The
     * width still comes before the height, but the parameter order is the reverse of the overload
     * above, so callers must swap the arguments.
     */
    public void inseriCodigoBarrasMM(String largura0123456789ABO, String altura000, String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // 1+A+codigo de barras+igual+tipo+2-10+Rotacao00+horizontal+vertical+altura+largura+nome
        ps.println("1A" + "5" + largura0123456789ABO + altura000 + cordenadaYYYY + cordenadaXXXX + texto + CR);
    }

    //inseri qualquer padrao
    public void inseriCodigoBarras(String tipoCodigoBarrasAateT, String largura0123456789ABO, String altura000, String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // 1+A+codigo de barras+igual+tipo+2-10+Rotacao00+horizontal+vertical+altura+largura+nome
        System.out.println("certo");
        // The symbology letter supplied by the caller replaces the fixed "A" of the other
        // overloads. Each call also prints "certo" to standard output.
        ps.println("1" + tipoCodigoBarrasAateT + "5" + largura0123456789ABO + altura000 + cordenadaYYYY + cordenadaXXXX + texto + CR);
    }

    /**
     * Closing ps also closes Impressora, so the flush and close after it act on a stream that is
     * already closed.
     */
    public void finalizaImpressao() throws Exception {
        ps.println(STX + "j" + CR);
        ps.println("E" + CR);
        ps.flush();
        ps.close();
        Impressora.flush();
        Impressora.close();
    }

    public static void main(String[] args) {
        try {
            // Sample label. The formatting helpers of Funcoes pad each field to a fixed width
            // before it is placed.
            String preco_venda = Funcoes.algRight(Funcoes.formatoReal(12.69), 14);
            String prod = Funcoes.algLeft("ASSEPTICARE SOL TOP NE QUIMICA 1%C 30ML", 45);
            String barras = Funcoes.algLeft("BARRAS:" + "7896658008122", 20);
            String codigo = Funcoes.algLeft("CODIGO:" + "108305", 14);
            String fabricante = Funcoes.algLeft("FAB:" + "CHEIRINHO DE BEBE", 21);
            Funcoes.algLeft("LOJA MODELO", 30);
            Funcoes.centralizarTexto("*ACME SOFTWARE*", 25);
            ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2("\\\\127.0.0.1\\taNca");
            // inicia 
            impressoraPPLA.iniciaImpressao();
            impressoraPPLA.inseriLinha("3", "0010", "0050", prod);
            impressoraPPLA.inseriLinha("1", "0060", "0050", barras + " " + fabricante);
            // Picks the four-argument overload, so it sends "1A52050" + "0105" + "0030" + codigo.
            impressoraPPLA.inseriCodigoBarras("050", "0105", "0030", codigo);
            System.out.println(preco_venda);
            impressoraPPLA.inseriLinha("4", "0115", "0400", preco_venda);
            // finaliza
            impressoraPPLA.finalizaImpressao();
        } catch (Exception ex) {
            Logger.getLogger(ImpressoraPPLA2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
