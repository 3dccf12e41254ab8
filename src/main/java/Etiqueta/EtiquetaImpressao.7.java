package Etiqueta;

import Conecxao.GenericDAO;
import Impressora.ImpressoraPPLA2;

import Util.Funcoes;
import java.util.ArrayList;

/**
 * Prints custom labels, choosing the printing routine by printer model.
 */
public class EtiquetaImpressao extends GenericDAO {

    private String porta;
    private String modelo;

    private EtiquetaDao etiquetaDao = new EtiquetaDao();

    /**
     * Prints one label whose text and barcode contents come straight from each detail's
     * getCampo(), with no product data. The whole label goes into a single job, from
     * iniciaImpressaoMM to finalizaImpressao.
     */
    private void impressaoPersonalizadaARGOX(Etiqueta_2 ep) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        impressoraPPLA.iniciaImpressaoMM();
        String bLargura;
        String bAltura;
        String x;
        String y;
        for (EtiquetaDet det : ep.getLista()) {
            // Layout coordinates are multiplied by 10 before formatting. For example, eixoy "12"
            // becomes 120 and is then formatted by formatoCodigo4. Throws NumberFormatException if
            // the value is not an integer.
            y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);
            x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);

            if (det.getTipo().equals("Codigo de barras")) {
                // The barcode width is passed unscaled, while the height is multiplied by 10. For
                // example, altura "5" becomes 50 and is then formatted by formatoCodigo3.
                bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                // These repeat the coordinates already computed at the top of the loop and produce
                // the same values.
                y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                impressoraPPLA.inseriCodigoBarrasMM(bLargura, bAltura,
                        y,
                        x,
                        det.getCampo());
            } else if (det.getTipo().equals("Codigo de barras (barras)")) {
                bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                // Both barcode variants below send the same "E" type and the same parameters. They
                // differ only in the detail type that selects them.
                impressoraPPLA.inseriCodigoBarras("E",
                        bLargura,
                        bAltura,
                        y,
                        x,
                        det.getCampo());

            } else if (det.getTipo().equals("Codigo de barras (codigo)")) {
                bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                impressoraPPLA.inseriCodigoBarras("E",
                        bLargura,
                        bAltura,
                        y,
                        x,
                        det.getCampo());

            } else {

                // Any type that is not one of the barcode types is printed as left-aligned text,
                // fitted to qtde_caracteris characters.
                impressoraPPLA.inseriLinha(det.getFonte(),
                        y,
                        x,
                        Funcoes.algLeft(det.getCampo(),
                                Integer.parseInt(det.getQtde_caracteris())));
            }

        }
        impressoraPPLA.finalizaImpressao();
    }

    /**
     * Entry point. Sends the label layout ep to the printer on porta, using the routine for the
     * configured modelo.
     */
    public void impressaoPersonalizada(Etiqueta_2 ep, ArrayList<EtiquetaTemp> lista) throws Exception {
        // The model is compared exactly and case-sensitively. Elgin shares the Zebra routine.
        // Tanca uses the single-argument Argox routine, which prints the layout fields themselves
        // and not the product list. Any other model prints nothing, and a null modelo throws
        // NullPointerException.
        if (modelo.equals("Zebra")) {

            impressaoPersonalizadaZEBRA(ep, lista);

        } else if (modelo.equals("Argox")) {
            impressaoPersonalizadaARGOX(ep, lista);

        } else if (modelo.equals("Elgin")) {

            impressaoPersonalizadaZEBRA(ep, lista);

        } else if (modelo.equals("Tanca")) {

            impressaoPersonalizadaARGOX(ep);

        }
    }

    /**
     * Prints every product in lista with the layout ep, filling the label columns in order. Field
     * contents come from the product, the company, the current PC date or the detail itself,
     * depending on the detail type.
     */
    private void impressaoPersonalizadaARGOX(Etiqueta_2 ep, ArrayList<EtiquetaTemp> lista) throws Exception {

        String bLargura;
        String bAltura;
        String x;
        String y;
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);

        // Labels are placed across columns of one row. colunaAtual runs from 1 to colunaMax, and
        // one printer job is opened at column 1 and ended at column colunaMax.
        int colunaAtual = 1;
        // Throws NumberFormatException if qtde_coluna is not an integer. If it is 0 or less,
        // colunaAtual never equals colunaMax, so no row is ever ended inside the loop.
        int colunaMax = Integer.parseInt(ep.getQtde_coluna());

        // Every EtiquetaTemp is printed getQtdEtiqueta() times. The column position carries over
        // from one item to the next, so a new item can begin in the middle of a row. A count of 0
        // or less prints nothing for that item.
        for (EtiquetaTemp e : lista) {

            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                // Each column has its own field layout, so the details are looked up again for
                // every copy using the current column. A database query runs once per printed
                // copy.
                ArrayList<EtiquetaDet> listaEtiquetaDet = etiquetaDao.getListaEtiquetaDet(ep.getId(), colunaAtual);
                //Inicia a impressao da etiqueta na primeira coluna
                if (colunaAtual == 1) {
                    impressoraPPLA.iniciaImpressaoMM();

                }
                int qtde_caracter;
                for (EtiquetaDet det : listaEtiquetaDet) {

                    y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);
                    x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);
                    // Parsed for every detail, including barcodes that do not use it, so every
                    // detail needs a numeric qtde_caracteris or a NumberFormatException is thrown.
                    qtde_caracter = Integer.parseInt(det.getQtde_caracteris());
                    // "Texto" and the barcode types are matched case-sensitively, while the
                    // product and company types below use equalsIgnoreCase.
                    if (det.getTipo().equals("Texto")) {

                        // Alignment must be exactly "Esquerda", "Direita" or "Centralizar". Any
                        // other value prints nothing for this field, except for "Produto preco 1".
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(det.getCampo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(det.getCampo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(det.getCampo(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equals("Codigo de barras")) {
                        bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                        bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                        y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                        x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                        // The plain barcode type encodes the product id, not its barcode field.
                        impressoraPPLA.inseriCodigoBarrasMM(bLargura, bAltura,
                                y,
                                x,
                                e.getProduto().getId() + "");

                    } else if (det.getTipo().equals("Codigo de barras (barras)")) {
                        bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                        bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                        y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                        x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                        // The "(barras)" variant encodes the product's barcode field.
                        impressoraPPLA.inseriCodigoBarras("E",
                                bLargura,
                                bAltura,
                                y,
                                x,
                                e.getProduto().getCodigo_barras() + "");

                    } else if (det.getTipo().equals("Codigo de barras (codigo)")) {
                        bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                        bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                        y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                        x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                        // The "(codigo)" variant encodes the product code, with the same "E" type
                        // as the "(barras)" variant.
                        impressoraPPLA.inseriCodigoBarras("E",
                                bLargura,
                                bAltura,
                                y,
                                x,
                                e.getProduto().getCodigo() + "");

                    } else if (det.getTipo().equalsIgnoreCase("Data emissao")) {

                        // The date is taken from the PC clock when each field is printed, not from
                        // the product.
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.getDataPC(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.getDataPC(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.getDataPC(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Empresa nome")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getEmpresa().getFantasia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getEmpresa().getFantasia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),
                                            qtde_caracter));

                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto nome")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getNome(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getNome(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getNome(),
                                            qtde_caracter));

                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getCodigo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getCodigo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getCodigo(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo interno")) {

                        // The internal code is the numeric product id, converted to text.
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getId() + "",
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getId() + "",
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getId() + "",
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto referencia")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getReferencia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getReferencia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getReferencia(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo de barras")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getCodigo_barras(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getCodigo_barras(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getCodigo_barras(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 1")) {

                        // Prices are shown with an "R$ " prefix before the formatted value, and
                        // the prefix counts toward qtde_caracter.
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco1()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()),
                                            qtde_caracter));
                        } else {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 2")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y, x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco2()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y, x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y, x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco3()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco4()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 2")) {

                        // Minimum quantities are formatted by formatoQuantidade3 before they are
                        // aligned.
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima2()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima3()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima4()),
                                            qtde_caracter));

                        }

                    }

                }//fim for da lista de etiqueta
                // A row is complete when the last column has been filled. It is ended here, and
                // the counter is set to 0 so the increment below starts the next row at column 1.
                // For example, with colunaMax 3 and 7 copies in total, jobs end after copies 3 and
                // 6, and copy 7 is ended by the check after the loops.
                if (colunaAtual == colunaMax) {

                    colunaAtual = 0;
                    impressoraPPLA.finalizaImpressao();
                }
                colunaAtual++;
            }//fim do for da qtde_etiqueta
        }//fim do list
        // At this point colunaAtual is between 1 and colunaMax, because the reset below always
        // brings it back to 1 after a full row. The job is ended here so the columns already sent
        // for the last row are printed.
        if (colunaAtual <= colunaMax) {

            impressoraPPLA.finalizaImpressao();
        }

    }//fim do metodo
}
