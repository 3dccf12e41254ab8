package Impressora;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImpressoraMatricial {

    private String porta; // LPT1 COM1
    private String modelo;
    private OutputStream out;
    private int n_linha = 0;
    private int n_Pg = 0;
    private byte[] imprimir = new byte[0];
    static final char APITO = 0x07;
    static final char RETORNA_CARRO = 0x0d;
    static final String ESC = "\u001b";
    static final String GS = "\u001D";
    static final String TAB = "\u0009";
    static final String DLE = "\u0010";
    static final String EOT = "\u0004";
    static final String FS = "\u001C";
    static final String SELECT_PRINT_MODE = ESC + "!";
    static final String START_PRINTER = ESC + "@" + ESC + "a3";
    static final String NEW_LINE = "\n";
    static final String FIM_PAGINA = ESC + "" + (char) 12;
    static final String CUTTER = NEW_LINE + NEW_LINE + NEW_LINE + NEW_LINE + NEW_LINE + NEW_LINE + " " + GS + "V0";
    static final String ABRE_GAVETA = ESC + "v" + "n";

    public ImpressoraMatricial(String porta, String modelo) {
        this.porta = porta;
        this.modelo = modelo;
    }

    public void limpar() {
        imprimir = new byte[0];
        n_linha = 0;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getPorta() {
        return porta;
    }

    public void setPorta(String porta) {
        this.porta = porta;
    }

    public void imprimir(String texto, boolean isExpandido, boolean isCentralizado) throws Exception {
        String t = texto;
        if (isExpandido) {
            while (t.length() > 0) {
                if (t.length() > 40) {
                    texto = t.substring(0, 40);
                    t = t.substring(40);
                } else {
                    texto = t;
                    t = "";
                }
                imp(texto, isExpandido, isCentralizado);
            }
        } else {
            while (t.length() > 0) {
                if (t.length() > 80) {
                    texto = t.substring(0, 80);
                    t = t.substring(80);
                } else {
                    texto = t;
                    t = "";
                }
                imp(texto, isExpandido, isCentralizado);
            }
        }
    }

    private void imp(String texto, boolean isExpandido, boolean isCentralizado) throws Exception {
        try {
            if (isCentralizado) {
                int t = 80;
                if (isExpandido) {
                    t = 40;
                }
                int tam = t - texto.length();
                tam = tam / 2;
                for (int i = 0; i < tam; i++) {
                    texto = " " + texto;
                }
            }

            byte[] bytes = new byte[0];
            StringBuilder comandos = new StringBuilder();
            n_linha++;
            if (n_linha > 61) {
                if (n_Pg > 0) {
                    int pg = n_Pg;
                    int n = n_linha;
                    while (pg > 0) {
                        n = n - 61;
                        pg--;
                    }
                    if (n > 61) {
                        n_Pg++;
                        comandos.append(FIM_PAGINA);
                    }
                } else {
                    n_Pg++;
                    comandos.append(FIM_PAGINA);
                }
            }

            if (isExpandido) {
                comandos.append(ESC + "!" + "0");
            } else {
                comandos.append(ESC + "!" + (char) 0);
            }
            comandos.append(texto);
            comandos.append(NEW_LINE);
            bytes = comandos.toString().getBytes();
            byte[] b = new byte[bytes.length + imprimir.length];
            for (int i = 0; i < b.length; i++) {
                if (i < imprimir.length) {
                    b[i] = imprimir[i];
                } else if (i < (bytes.length + imprimir.length)) {
                    b[i] = bytes[i - (imprimir.length)];
                }
            }
            imprimir = b;
        } catch (Exception e) {
            System.out.println("Error ao imprimir: " + e.getMessage());
            throw e;
        }
    }

    // alinha o texto a direita
    public void imprimir2(String texto, boolean isExpandido) throws Exception {
        try {
            int t = 80;
            if (isExpandido) {
                t = 40;
            }
            int tam = t - texto.length();
            for (int i = 0; i < tam; i++) {
                texto = " " + texto;
            }

            byte[] bytes = new byte[0];
            StringBuilder comandos = new StringBuilder();
            n_linha++;
            if (n_linha > 61) {
                if (n_Pg > 0) {
                    int pg = n_Pg;
                    int n = n_linha;
                    while (pg > 0) {
                        n = n - 61;
                        pg--;
                    }
                    if (n > 61) {
                        n_Pg++;
                        comandos.append(FIM_PAGINA);
                    }
                } else {
                    n_Pg++;
                    comandos.append(FIM_PAGINA);
                }
            }
            if (isExpandido) {
                comandos.append(ESC + "!" + "0");
            } else {
                comandos.append(ESC + "!" + (char) 0);
            }
            comandos.append(texto);
            comandos.append(NEW_LINE);
            bytes = comandos.toString().getBytes();
            byte[] b = new byte[bytes.length + imprimir.length];
            for (int i = 0; i < b.length; i++) {
                if (i < imprimir.length) {
                    b[i] = imprimir[i];
                } else if (i < (bytes.length + imprimir.length)) {
                    b[i] = bytes[i - (imprimir.length)];
                }
            }
            imprimir = b;
        } catch (Exception e) {
            System.out.println("Error ao imprimir: " + e.getMessage());
            throw e;
        }
    }

    public void imprimirLinha(boolean isPontilhada) throws Exception {
        try {
            String pontilhado = "________________________________________________________________________________";
            if (isPontilhada) {
                pontilhado = "--------------------------------------------------------------------------------";
            }

            byte[] bytes = new byte[0];
            StringBuilder comandos = new StringBuilder();
            n_linha++;
            if (n_linha > 61) {
                if (n_Pg > 0) {
                    int pg = n_Pg;
                    int n = n_linha;
                    while (pg > 0) {
                        n = n - 61;
                        pg--;
                    }
                    if (n > 61) {
                        n_Pg++;
                        comandos.append(FIM_PAGINA);
                    }
                } else {
                    n_Pg++;
                    comandos.append(FIM_PAGINA);
                }
            }
            comandos.append(ESC + "!" + (char) 0);
            comandos.append(pontilhado);
            comandos.append(NEW_LINE);
            bytes = comandos.toString().getBytes();
            byte[] b = new byte[bytes.length + imprimir.length];
            for (int i = 0; i < b.length; i++) {
                if (i < imprimir.length) {
                    b[i] = imprimir[i];
                } else if (i < (bytes.length + imprimir.length)) {
                    b[i] = bytes[i - (imprimir.length)];
                }
            }
            imprimir = b;
        } catch (Exception e) {
            System.out.println("Error ao imprimir: " + e.getMessage());
            throw e;
        }
    }

    public void acionaGaveta() throws Exception {
        out = new FileOutputStream(porta);
        try {
            out.write(ABRE_GAVETA.getBytes());
            out.flush();
        } finally {
            out.close();
        }
    }

    public void cortaPapel() throws Exception {
        try {
            out = new FileOutputStream(porta);
            out.flush();
            out.write((START_PRINTER).getBytes());
            out.write(imprimir);
            if (modelo.equalsIgnoreCase("3")) {
                out.write(FIM_PAGINA.getBytes());
            } else {
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
            }
            out.write(RETORNA_CARRO);
            out.write(APITO);
            out.write(APITO);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public void cortaPapelEpson() throws Exception {
        try {
            out = new FileOutputStream(porta);
            out.flush();
            out.write((START_PRINTER).getBytes());
            out.write(imprimir);
            if (modelo.equalsIgnoreCase("3")) {
                out.write(FIM_PAGINA.getBytes());
            } else {
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
            }
            out.write(RETORNA_CARRO);
            out.write(APITO);
            out.write(APITO);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public void cortaPapelEpsonGUILHOTINA() throws Exception {
        try {
            out = new FileOutputStream(porta);
            out.write(imprimir);
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write((GS + "V0").getBytes());
            out.flush();
            out.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public void cortaPapelDarumaDR700() throws Exception {
        try {
            out = new FileOutputStream(porta);
            out.write(imprimir);
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.write(NEW_LINE.getBytes());
            out.flush();
            out.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public void cortaPapelBEMA2500() throws Exception {
        try {
            out = new FileOutputStream(porta);
            out.write(imprimir);
            out.write(NEW_LINE.getBytes());
            out.write((new BigInteger("1B77", 16).toByteArray()));
            out.flush();
            out.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public void cortaPapelDaruma() throws Exception {
        try {
            out = new FileOutputStream(porta);
            out.flush();
            out.write((START_PRINTER).getBytes());
            out.write(imprimir);
            if (modelo.equalsIgnoreCase("3")) {
                out.write(FIM_PAGINA.getBytes());
            } else {
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
                out.write(NEW_LINE.getBytes());
            }
            out.write(RETORNA_CARRO);
            out.write(APITO);
            out.write(APITO);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public static void main(String[] args) {
        try {
            ImpressoraMatricial impressoraMatricial = new ImpressoraMatricial("LPT1", "1");
            impressoraMatricial.imprimir2("XXXXXXXXXXXX", false);
            impressoraMatricial.imprimir2("XXXXXXXXXXXX", false);
            impressoraMatricial.acionaGaveta();
            impressoraMatricial.cortaPapelBEMA2500();
        } catch (Exception ex) {
            Logger.getLogger(ImpressoraMatricial.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
