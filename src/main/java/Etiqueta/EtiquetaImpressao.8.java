package Etiqueta;

import Conecxao.GenericDAO;
import Impressora.ImpressoraEPL;

import Util.Funcoes;
import java.util.ArrayList;

public class EtiquetaImpressao extends GenericDAO {

    private String porta;
    private EtiquetaDao etiquetaDao = new EtiquetaDao();

    /**
     * Prints every label in lista on a Zebra printer through ImpressoraEPL, placing labels side by
     * side across the columns set in ep. The entries in lista are printed in order, and each one
     * is repeated getQtdEtiqueta() times. A row is started at column 1 and closed once colunaMax
     * columns are filled. A non-numeric quantity, size or coordinate makes Integer.parseInt throw,
     * which stops the print.
     */
    private void impressaoPersonalizadaZEBRA(Etiqueta_2 ep, ArrayList<EtiquetaTemp> lista) throws Exception {

        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        // Column counter, 1-based. It runs from 1 to colunaMax and goes back to 1 after a row is
        // closed.
        int colunaAtual = 1;
        int colunaMax = Integer.parseInt(ep.getQtde_coluna());
        // Height and width from ep are multiplied by 8 before formatting. For example, an altura
        // of 30 gives 240, which is the value passed to iniciaImpressao.
        String altura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getAltura()) * 8);
        String largura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getComprimento()) * 8);

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                // Each column can have its own layout, so the field list is fetched again for
                // every label, using the column it will land in. A column with no fields still
                // starts or closes the row but adds nothing to it.
                ArrayList<EtiquetaDet> listaEtiquetaDet = etiquetaDao.getListaEtiquetaDet(ep.getId(), colunaAtual);

                // A new row is opened only for the first column. Labels in later columns add their
                // fields to the row that is already open.
                if (colunaAtual == 1) {
                    impressoraEPL.iniciaImpressao(altura, largura);
                }

                for (EtiquetaDet det : listaEtiquetaDet) {

                    // Field coordinates are multiplied by 8 in the same way as the label size. For
                    // example, an eixox of 5 gives 40.
                    String y = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixoy()) * 8);
                    String x = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixox()) * 8);
                    // Width used to pad or center the text. The same value is used for every field
                    // type that prints text.
                    int qtde_caracter = Integer.parseInt(det.getQtde_caracteris());
                    // Field types are matched by exact text. Text fields compare case-sensitively,
                    // while the later named types use equalsIgnoreCase. A type that matches none
                    // of the branches is skipped silently. An alignment other than the three
                    // listed also prints nothing for that field.
                    if (det.getTipo().equals("Texto")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(det.getCampo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(det.getCampo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(det.getCampo(), qtde_caracter));
                        }
                    } else if (det.getTipo().equals("Codigo de barras")) {
                        String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                        String bLargura = (Integer.parseInt(det.getLargura_codigobarras()) + "");

                        impressoraEPL.inseriCodigoBarras(x, y, bAltura, e.getProduto().getId() + "");
                    } else if (det.getTipo().equals("Codigo de barras (barras)")) {
                        String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                        String bLargura = (Integer.parseInt(det.getLargura_codigobarras()) + "");

                        impressoraEPL.inseriCodigoBarras(x, y, bAltura, e.getProduto().getCodigo_barras() + "");
                    } else if (det.getTipo().equals("Codigo de barras (codigo)")) {
                        String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                        String bLargura = (Integer.parseInt(det.getLargura_codigobarras()) + "");

                        impressoraEPL.inseriCodigoBarras(x, y, bAltura, e.getProduto().getCodigo() + "");
                    } else if (det.getTipo().equalsIgnoreCase("Data emissao")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.getDataPC(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.getDataPC(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.getDataPC(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Empresa nome")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getEmpresa().getFantasia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getEmpresa().getFantasia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), qtde_caracter));
                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto nome")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getNome(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getNome(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getNome(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getCodigo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getCodigo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getCodigo(), qtde_caracter));
                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo interno")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getId() + "", qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getId() + "", qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getId() + "", qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto referencia")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getReferencia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getReferencia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getReferencia(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo de barras")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getCodigo_barras(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getCodigo_barras(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getCodigo_barras(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 1")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            // Prices are printed with a "R$ " prefix added in front of the
                            // formatted value, and the whole string is then padded to
                            // qtde_caracter.
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco1()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), qtde_caracter));
                        } else {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 2")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco2()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco3()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco4()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 2")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima2()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima3()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima4()), qtde_caracter));
                        }
                    }

                }

                // When the last column is filled, the row is sent. The counter is set to 0 so that
                // the increment below brings it back to 1 for the next label.
                if (colunaAtual == colunaMax) {
                    colunaAtual = 0;
                    impressoraEPL.finalizaImpressao();
                }

                // Moves to the next column after each label, including right after a row is
                // closed.
                colunaAtual++;
            }

        }

        if (colunaAtual <= colunaMax) {
            impressoraEPL.finalizaImpressao();
        }
    }

}
