/*
 * Stores and loads one row of the config table, which holds a company's settings for sales
 * screens, receipts, stock, finance, scale, registrations, loyalty, network and e-mail. insert
 * writes a new row from a Config object, alteraConfig rewrites every column of an existing row
 * chosen by its id, and getConfig reads the row for the company active in the session back into a
 * Config. The insert and update statements bind by position, so their column lists and setter
 * indexes 1 to 90 must stay in step. getConfig reads by column name, so all three methods must
 * agree on the same 90 column names.
 */
package Configuracao;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Data access class for the config table. It keeps no fields of its own and gets each
 * PreparedStatement from the connection returned by the inherited getConnection(), so it carries
 * no state between calls. Every method declares throws Exception, so any SQLException from
 * preparing, binding or executing goes straight to the caller.
 */
public class ConfigDao extends GenericDAO {

	// salvar
	public void insert(Config config) throws Exception {
		// The column list names 90 columns and leaves out id, so this method never writes the id
		// column and reads no generated key back. The Config passed in keeps whatever id it
		// already had. The numbered placeholder comments give the parameter index for each column.
		// A new column has to be added in four places: the name here, one more placeholder below,
		// one more setter after index 90, and the matching entries in alteraConfig and getConfig.
		PreparedStatement stmt = getConnection().prepareStatement("insert into config "
				+ "(id_empresa,"
				+ "pc,"
				+ "pdv_pode_desconto_final,"
				+ "pdv_pode_arredondamento,"
				+ "pdv_tipo_solicitar_vendedor,"
				+ "pdv_digitos_preco_venda_balcao,"
				+ "pdv_abrir_tela_inicializacao,"
				+ "pdv_comp_perguntar_antes_imprimir,"
				+ "pdv_comp_remove_cabecalho,"
				+ "pdv_comp_imprimir_fabricante,"
				+ "pdv_comp_imprimir_lote_vencimento,"
				+ "pdv_comp_imprimir_referencia,"
				+ "pdv_comp_imprimir_localizacao,"
				+ "pdv_comp_nome_titulo,"
				+ "pdv_comp_venda_obs,"
				+ "pdv_comp_venda_numero_vias,"
				+ "pdv_comp_rec_titulo_numero_vias,"
				+ "pdv_comp_nota_promissoria_numero_vias,"
				+ "pdv_comp_nota_promissoria_saldo_devedor,"
				+ "pdv_comp_cupom_fiscal_aprazo_numero_vias,"
				+ "pdv_comp_imprimir_apresentacao_atacado,"
				+ "pdv_cotrole_entrega_modo,"
				+ "pdv_gourmet_tipo_senha_painel,"
				+ "pdv_devolucao_prazo_dias,"
				+ "gourmet_gorjeta,"
				+ "gourmet_couvert,"
				+ "balcao_comp_perguntar_antes_imprimir,"
				+ "balcao_comp_nome_titulo,"
				+ "balcao_comp_remove_cabecalho,"
				+ "balcao_comp_imprimir_fabricante,"
				+ "balcao_comp_imprimir_produto_localizacao,"
				+ "balcao_comp_imprimir_produto_referencia,"
				+ "balcao_comp_obs,"
				+ "balcao_pode_desconto_final,"
				+ "balcao_pode_arredondamento,"
				+ "balcao_pode_agrupar_itens,"
				+ "balcao_tipo_solicitar_vendedor,"
				+ "balcao_dias_validade_atendimento,"
				+ "balcao_controle_sexta_bolsa,"
				+ "balcao_modo_validar_estoque,"
				+ "os_tipo_solicitar_vendedor,"
				+ "os_objeto_nome1,"
				+ "os_objeto_nome2,"
				+ "os_objeto_nome3,"
				+ "os_objeto_nome4,"
				+ "os_objeto_nome5,"
				+ "os_objeto_nome6,"
				+ "os_objeto_nome7,"
				+ "os_objeto_nome8,"
				+ "os_objeto_nome9,"
				+ "os_objeto_nome10,"
				+ "os_dias_validade_atendimento,"
				+ "os_comp_obs,"
				+ "estoque_vender_sem_estoque,"
				+ "estoque_nome_tab_preco1,"
				+ "estoque_nome_tab_preco2,"
				+ "estoque_nome_tab_preco3,"
				+ "estoque_nome_tab_preco4,"
				+ "estoque_foto_local_produto,"
				+ "estoque_entrada_conferencia_cega,"
				+ "estoque_precificacao_tipo,"
				+ "financeiro_id_pc_vendas,"
				+ "financeiro_id_pc_multa,"
				+ "financeiro_id_pc_juros,"
				+ "financeiro_id_pc_compras,"
				+ "financeiro_id_pc_transferencias,"
				+ "balanca_modo_leitura,"
				+ "balanca_n_digitos_codigo,"
				+ "aparencia_tipo,"
				+ "cadastros_cliente_obrigatorio_cpf,"
				+ "cadastros_cliente_duplicado_cpf,"
				+ "cadastros_cliente_duplicado_cnpj,"
				+ "cadastros_cliente_repositorio_foto,"
				+ "cadastros_produto_duplicado_nome,"
				+ "fidelidade_ativo,"
				+ "fidelidade_modo,"
				+ "fidelidade_percentual,"
				+ "internet_modo,"
				+ "internet_host,"
				+ "internet_tenativas_padrao,"
				+ "internet_tenativas_nfce,"
				+ "internet_timeout_ip_padrao,"
				+ "internet_timeout_ip,"
				+ "internet_email_smtp,"
				+ "internet_email_smtp_porta,"
				+ "internet_email_smtp_autenticacao,"
				+ "internet_email_login,"
				+ "internet_email_senha,"
				+ "fiscal_nfe_danfe_imprimir_produto_referencia,"
				+ "balcao_comp_orcamento_numero_vias"				

				+ ") values ( "
				+ " ?, " // 1 - id_empresa
				+ " ?, " // 2 - pc
				+ " ?, " // 3 - pdv_pode_desconto_final
				+ " ?, " // 4 - pdv_pode_arredondamento
				+ " ?, " // 5 - pdv_tipo_solicitar_vendedor
				+ " ?, " // 6 - pdv_digitos_preco_venda_balcao
				+ " ?, " // 7 - pdv_abrir_tela_inicializacao
				+ " ?, " // 8 - pdv_comp_perguntar_antes_imprimir
				+ " ?, " // 9 - pdv_comp_remove_cabecalho
				+ " ?, " // 10 - pdv_comp_imprimir_fabricante
				+ " ?, " // 11 - pdv_comp_imprimir_lote_vencimento
				+ " ?, " // 12 - pdv_comp_imprimir_referencia
				+ " ?, " // 13 - pdv_comp_imprimir_localizacao
				+ " ?, " // 14 - pdv_comp_nome_titulo
				+ " ?, " // 15 - pdv_comp_venda_obs
				+ " ?, " // 16 - pdv_comp_venda_numero_vias
				+ " ?, " // 17 - pdv_comp_rec_titulo_numero_vias
				+ " ?, " // 18 - pdv_comp_nota_promissoria_numero_vias
				+ " ?, " // 19 - pdv_comp_nota_promissoria_saldo_devedor
				+ " ?, " // 20 - pdv_comp_cupom_fiscal_aprazo_numero_vias
				+ " ?, " // 21 - pdv_comp_imprimir_apresentacao_atacado
				+ " ?, " // 22 - pdv_cotrole_entrega_modo
				+ " ?, " // 23 - pdv_gourmet_tipo_senha_painel
				+ " ?, " // 24 - pdv_devolucao_prazo_dias
				+ " ?, " // 25 - gourmet_gorjeta
				+ " ?, " // 26 - gourmet_couvert
				+ " ?, " // 27 - balcao_comp_perguntar_antes_imprimir
				+ " ?, " // 28 - balcao_comp_nome_titulo
				+ " ?, " // 29 - balcao_comp_remove_cabecalho
				+ " ?, " // 30 - balcao_comp_imprimir_fabricante
				+ " ?, " // 31 - balcao_comp_imprimir_produto_localizacao
				+ " ?, " // 32 - balcao_comp_imprimir_produto_referencia
				+ " ?, " // 33 - balcao_comp_obs
				+ " ?, " // 34 - balcao_pode_desconto_final
				+ " ?, " // 35 - balcao_pode_arredondamento
				+ " ?, " // 36 - balcao_pode_agrupar_itens
				+ " ?, " // 37 - balcao_tipo_solicitar_vendedor
				+ " ?, " // 38 - balcao_dias_validade_atendimento
				+ " ?, " // 39 - balcao_controle_sexta_bolsa
				+ " ?, " // 40 - balcao_modo_validar_estoque
				+ " ?, " // 41 - os_tipo_solicitar_vendedor
				+ " ?, " // 42 - os_objeto_nome1
				+ " ?, " // 43 - os_objeto_nome2
				+ " ?, " // 44 - os_objeto_nome3
				+ " ?, " // 45 - os_objeto_nome4
				+ " ?, " // 46 - os_objeto_nome5
				+ " ?, " // 47 - os_objeto_nome6
				+ " ?, " // 48 - os_objeto_nome7
				+ " ?, " // 49 - os_objeto_nome8
				+ " ?, " // 50 - os_objeto_nome9
				+ " ?, " // 51 - os_objeto_nome10
				+ " ?, " // 52 - os_dias_validade_atendimento
				+ " ?, " // 53 - os_comp_obs
				+ " ?, " // 54 - estoque_vender_sem_estoque
				+ " ?, " // 55 - estoque_nome_tab_preco1
				+ " ?, " // 56 - estoque_nome_tab_preco2
				+ " ?, " // 57 - estoque_nome_tab_preco3
				+ " ?, " // 58 - estoque_nome_tab_preco4
				+ " ?, " // 59 - estoque_foto_local_produto
				+ " ?, " // 60 - estoque_entrada_conferencia_cega
				+ " ?, " // 61 - estoque_precificacao_tipo
				+ " ?, " // 62 - financeiro_id_pc_vendas
				+ " ?, " // 63 - financeiro_id_pc_multa
				+ " ?, " // 64 - financeiro_id_pc_juros
				+ " ?, " // 65 - financeiro_id_pc_compras
				+ " ?, " // 66 - financeiro_id_pc_transferencias
				+ " ?, " // 67 - balanca_modo_leitura
				+ " ?, " // 68 - balanca_n_digitos_codigo
				+ " ?, " // 69 - aparencia_tipo
				+ " ?, " // 70 - cadastros_cliente_obrigatorio_cpf
				+ " ?, " // 71 - cadastros_cliente_duplicado_cpf
				+ " ?, " // 72 - cadastros_cliente_duplicado_cnpj
				+ " ?, " // 73 - cadastros_cliente_repositorio_foto
				+ " ?, " // 74 - cadastros_produto_duplicado_nome
				+ " ?, " // 75 - fidelidade_ativo
				+ " ?, " // 76 - fidelidade_modo
				+ " ?, " // 77 - fidelidade_percentual
				+ " ?, " // 78 - internet_modo
				+ " ?, " // 79 - internet_host
				+ " ?, " // 80 - internet_tenativas_padrao
				+ " ?, " // 81 - internet_tenativas_nfce
				+ " ?, " // 82 - internet_timeout_ip_padrao
				+ " ?, " // 83 - internet_timeout_ip
				+ " ?, " // 84 - internet_email_smtp
				+ " ?, " // 85 - internet_email_smtp_porta
				+ " ?, " // 86 - internet_email_smtp_autenticacao
				+ " ?, " // 87 - internet_email_login
				+ " ?, " // 88 - internet_email_senha
				+ " ?, " // 89 - fiscal_nfe_danfe_imprimir_produto_referencia
				+ " ?  " // 90 - balcao_comp_orcamento_numero_vias
				+ ");");
		// Each index must equal the column's position in the list above. If two setters swap
		// indexes, both values go into each other's columns with no error, as long as the database
		// accepts the types. For example, writing index 3 with the arredondamento value and index
		// 4 with the desconto value would store each flag under the other's name.
		stmt.setInt(1, config.getId_empresa());
		stmt.setString(2, config.getPc());
		// The permission and print options, such as pode_desconto_final and imprimir_fabricante,
		// are bound as strings, not booleans. Whatever text the Config holds is stored unchanged,
		// and getConfig returns the same text, so any screen that tests these values must use the
		// same strings.
		stmt.setString(3, config.getPdv_pode_desconto_final());
		stmt.setString(4, config.getPdv_pode_arredondamento());
		stmt.setString(5, config.getPdv_tipo_solicitar_vendedor());
		stmt.setString(6, config.getPdv_digitos_preco_venda_balcao());
		stmt.setString(7, config.getPdv_abrir_tela_inicializacao());
		stmt.setString(8, config.getPdv_comp_perguntar_antes_imprimir());
		stmt.setString(9, config.getPdv_comp_remove_cabecalho());
		stmt.setString(10, config.getPdv_comp_imprimir_fabricante());
		stmt.setString(11, config.getPdv_comp_imprimir_lote_vencimento());
		stmt.setString(12, config.getPdv_comp_imprimir_referencia());
		stmt.setString(13, config.getPdv_comp_imprimir_localizacao());
		stmt.setString(14, config.getPdv_comp_nome_titulo());
		stmt.setString(15, config.getPdv_comp_venda_obs());
		// Indexes 16, 17, 18 and 20 are copy counts bound with setInt. Index 19, between them, is
		// bound with setString. In each case the setter method follows the return type of the
		// Config getter, so changing a field's type in Config also means changing the setter here,
		// in alteraConfig, and the rs.getX call in getConfig.
		stmt.setInt(16, config.getPdv_comp_venda_numero_vias());
		stmt.setInt(17, config.getPdv_comp_rec_titulo_numero_vias());
		stmt.setInt(18, config.getPdv_comp_nota_promissoria_numero_vias());
		stmt.setString(19, config.getPdv_comp_nota_promissoria_saldo_devedor());
		stmt.setInt(20, config.getPdv_comp_cupom_fiscal_aprazo_numero_vias());
		stmt.setString(21, config.getPdv_comp_imprimir_apresentacao_atacado());
		stmt.setString(22, config.getPdv_cotrole_entrega_modo());
		stmt.setString(23, config.getPdv_gourmet_tipo_senha_painel());
		stmt.setInt(24, config.getPdv_devolucao_prazo_dias());
		// Indexes 25 and 26 are the only decimal values in the PDV and gourmet block, bound with
		// setDouble. Index 77, fidelidade_percentual, is the only other one.
		stmt.setDouble(25, config.getGourmet_gorjeta());
		stmt.setDouble(26, config.getGourmet_couvert());
		stmt.setString(27, config.getBalcao_comp_perguntar_antes_imprimir());
		stmt.setString(28, config.getBalcao_comp_nome_titulo());
		stmt.setString(29, config.getBalcao_comp_remove_cabecalho());
		stmt.setString(30, config.getBalcao_comp_imprimir_fabricante());
		stmt.setString(31, config.getBalcao_comp_imprimir_produto_localizacao());
		stmt.setString(32, config.getBalcao_comp_imprimir_produto_referencia());
		stmt.setString(33, config.getBalcao_comp_obs());
		stmt.setString(34, config.getBalcao_pode_desconto_final());
		stmt.setString(35, config.getBalcao_pode_arredondamento());
		stmt.setString(36, config.getBalcao_pode_agrupar_itens());
		stmt.setString(37, config.getBalcao_tipo_solicitar_vendedor());
		// The two validity-day fields at 38 and 52 are bound as strings. pdv_devolucao_prazo_dias
		// at 24 is bound as an int. Similar day counts therefore arrive in the table in different
		// types, and a maintainer must check the getter type before moving or copying one of these
		// lines.
		stmt.setString(38, config.getBalcao_dias_validade_atendimento());
		stmt.setString(39, config.getBalcao_controle_sexta_bolsa());
		stmt.setString(40, config.getBalcao_modo_validar_estoque());
		stmt.setString(41, config.getOs_tipo_solicitar_vendedor());
		stmt.setString(42, config.getOs_objeto_nome1());
		stmt.setString(43, config.getOs_objeto_nome2());
		stmt.setString(44, config.getOs_objeto_nome3());
		stmt.setString(45, config.getOs_objeto_nome4());
		stmt.setString(46, config.getOs_objeto_nome5());
		stmt.setString(47, config.getOs_objeto_nome6());
		stmt.setString(48, config.getOs_objeto_nome7());
		stmt.setString(49, config.getOs_objeto_nome8());
		stmt.setString(50, config.getOs_objeto_nome9());
		stmt.setString(51, config.getOs_objeto_nome10());
		stmt.setString(52, config.getOs_dias_validade_atendimento());
		stmt.setString(53, config.getOs_comp_obs());
		stmt.setString(54, config.getEstoque_vender_sem_estoque());
		stmt.setString(55, config.getEstoque_nome_tab_preco1());
		stmt.setString(56, config.getEstoque_nome_tab_preco2());
		stmt.setString(57, config.getEstoque_nome_tab_preco3());
		stmt.setString(58, config.getEstoque_nome_tab_preco4());
		stmt.setString(59, config.getEstoque_foto_local_produto());
		stmt.setString(60, config.getEstoque_entrada_conferencia_cega());
		stmt.setString(61, config.getEstoque_precificacao_tipo());
		// Indexes 62 to 66 are integer ids used by the financeiro settings. The values are taken
		// from Config as they are, and nothing here checks that they match an existing row
		// anywhere.
		stmt.setInt(62, config.getFinanceiro_id_pc_vendas());
		stmt.setInt(63, config.getFinanceiro_id_pc_multa());
		stmt.setInt(64, config.getFinanceiro_id_pc_juros());
		stmt.setInt(65, config.getFinanceiro_id_pc_compras());
		stmt.setInt(66, config.getFinanceiro_id_pc_transferencias());
		stmt.setString(67, config.getBalanca_modo_leitura());
		// balanca_n_digitos_codigo is the only int in the scale and appearance group.
		// balanca_modo_leitura at 67 and aparencia_tipo at 69 are strings.
		stmt.setInt(68, config.getBalanca_n_digitos_codigo());
		stmt.setString(69, config.getAparencia_tipo());
		stmt.setString(70, config.getCadastros_cliente_obrigatorio_cpf());
		stmt.setString(71, config.getCadastros_cliente_duplicado_cpf());
		stmt.setString(72, config.getCadastros_cliente_duplicado_cnpj());
		stmt.setString(73, config.getCadastros_cliente_repositorio_foto());
		stmt.setString(74, config.getCadastros_produto_duplicado_nome());
		stmt.setString(75, config.getFidelidade_ativo());
		stmt.setString(76, config.getFidelidade_modo());
		stmt.setDouble(77, config.getFidelidade_percentual());
		stmt.setString(78, config.getInternet_modo());
		stmt.setString(79, config.getInternet_host());
		// Indexes 80 to 83 hold the retry and timeout counts and are bound as ints. The SMTP port
		// at 85 is bound as a string, so it is stored as whatever text Config holds, not as a
		// number.
		stmt.setInt(80, config.getInternet_tenativas_padrao());
		stmt.setInt(81, config.getInternet_tenativas_nfce());
		stmt.setInt(82, config.getInternet_timeout_ip_padrao());
		stmt.setInt(83, config.getInternet_timeout_ip());
		stmt.setString(84, config.getInternet_email_smtp());
		stmt.setString(85, config.getInternet_email_smtp_porta());
		stmt.setString(86, config.getInternet_email_smtp_autenticacao());
		stmt.setString(87, config.getInternet_email_login());
		stmt.setString(88, config.getInternet_email_senha());
		stmt.setString(89, config.getFiscal_nfe_danfe_imprimir_produto_referencia());
		// balcao_comp_orcamento_numero_vias is the last column in the list and the last
		// placeholder. Index 90 is therefore the highest index in the insert, and a new column
		// would take index 91 here.
		stmt.setInt(90, config.getBalcao_comp_orcamento_numero_vias());
		// execute() is used and its boolean result is ignored, so this method returns nothing
		// about the inserted row. A caller that needs the new row's id has to read it back, for
		// example through getConfig.
		stmt.execute();
		stmt.close();

	}// salvar

	// alterar
	public void alteraConfig(Config config) throws Exception {
		// The SET list repeats the insert's 90 columns in the same order, so indexes 1 to 90 mean
		// the same column in both statements. The WHERE clause adds a 91st parameter, the row id.
		// Every column is rewritten, so a Config that was only partly filled overwrites the stored
		// values with whatever its other fields hold.
		PreparedStatement stmt = getConnection().prepareStatement(
				"update config set "
				+ "id_empresa = ?," 															//1
				+ "pc = ?," 																	//2
				+ "pdv_pode_desconto_final = ?," 												//3
				+ "pdv_pode_arredondamento = ?," 												//4
				+ "pdv_tipo_solicitar_vendedor = ?," 											//5
				+ "pdv_digitos_preco_venda_balcao = ?," 										//6
				+ "pdv_abrir_tela_inicializacao = ?," 											//7
				+ "pdv_comp_perguntar_antes_imprimir = ?," 										//8
				+ "pdv_comp_remove_cabecalho = ?," 												//9
				+ "pdv_comp_imprimir_fabricante = ?," 											//10
				+ "pdv_comp_imprimir_lote_vencimento = ?," 										//11
				+ "pdv_comp_imprimir_referencia = ?," 											//12
				+ "pdv_comp_imprimir_localizacao = ?," 											//13
				+ "pdv_comp_nome_titulo = ?," 													//14
				+ "pdv_comp_venda_obs = ?," 													//15
				+ "pdv_comp_venda_numero_vias = ?," 											//16
				+ "pdv_comp_rec_titulo_numero_vias = ?," 										//17
				+ "pdv_comp_nota_promissoria_numero_vias = ?," 									//18
				+ "pdv_comp_nota_promissoria_saldo_devedor = ?," 								//19
				+ "pdv_comp_cupom_fiscal_aprazo_numero_vias = ?," 								//20
				+ "pdv_comp_imprimir_apresentacao_atacado = ?," 								//21
				+ "pdv_cotrole_entrega_modo = ?," 												//22
				+ "pdv_gourmet_tipo_senha_painel = ?," 											//23
				+ "pdv_devolucao_prazo_dias = ?,"												//24
				+ "gourmet_gorjeta = ?,"														//25
				+ "gourmet_couvert = ?,"														//26
				+ "balcao_comp_perguntar_antes_imprimir = ?,"									//27
				+ "balcao_comp_nome_titulo = ?,"												//28
				+ "balcao_comp_remove_cabecalho = ?,"	 										//29
				+ "balcao_comp_imprimir_fabricante = ?,"				 						//30
				+ "balcao_comp_imprimir_produto_localizacao = ?,"	 							//31
				+ "balcao_comp_imprimir_produto_referencia = ?,"	 							//32
				+ "balcao_comp_obs = ?,"				 										//33
				+ "balcao_pode_desconto_final = ?,"				 								//34
				+ "balcao_pode_arredondamento = ?,"				 								//35
				+ "balcao_pode_agrupar_itens = ?,"	 											//36
				+ "balcao_tipo_solicitar_vendedor = ?,"				 							//37
				+ "balcao_dias_validade_atendimento = ?,"				 						//38
				+ "balcao_controle_sexta_bolsa = ?,"	 										//39
				+ "balcao_modo_validar_estoque = ?,"				 							//40
				+ "os_tipo_solicitar_vendedor = ?," 											//41
				+ "os_objeto_nome1 = ?," 														//42
				+ "os_objeto_nome2 = ?," 														//43
				+ "os_objeto_nome3 = ?," 														//44
				+ "os_objeto_nome4 = ?," 														//45
				+ "os_objeto_nome5 = ?," 														//46
				+ "os_objeto_nome6 = ?," 														//47
				+ "os_objeto_nome7 = ?," 														//48
				+ "os_objeto_nome8 = ?," 														//49
				+ "os_objeto_nome9 = ?," 														//50
				+ "os_objeto_nome10 = ?," 														//51
				+ "os_dias_validade_atendimento = ?," 											//52
				+ "os_comp_obs = ?," 															//53
				+ "estoque_vender_sem_estoque = ?," 											//54
				+ "estoque_nome_tab_preco1 = ?," 												//55
				+ "estoque_nome_tab_preco2 = ?," 												//56
				+ "estoque_nome_tab_preco3 = ?," 												//57
				+ "estoque_nome_tab_preco4 = ?,"		 										//58
				+ "estoque_foto_local_produto = ?,"				 								//59
				+ "estoque_entrada_conferencia_cega = ?,"				 						//60
				+ "estoque_precificacao_tipo = ?," 												//61
				+ "financeiro_id_pc_vendas = ?," 												//62
				+ "financeiro_id_pc_multa = ?," 												//63
				+ "financeiro_id_pc_juros = ?," 												//64
				+ "financeiro_id_pc_compras = ?," 												//65
				+ "financeiro_id_pc_transferencias = ?," 										//66
				+ "balanca_modo_leitura = ?," 													//67
				+ "balanca_n_digitos_codigo = ?," 												//68
				+ "aparencia_tipo = ?," 														//69
				+ "cadastros_cliente_obrigatorio_cpf = ?," 										//70
				+ "cadastros_cliente_duplicado_cpf = ?," 										//71
				+ "cadastros_cliente_duplicado_cnpj = ?," 										//72
				+ "cadastros_cliente_repositorio_foto = ?," 									//73
				+ "cadastros_produto_duplicado_nome = ?," 										//74
				+ "fidelidade_ativo = ?," 														//75
				+ "fidelidade_modo = ?," 														//76
				+ "fidelidade_percentual = ?," 													//77
				+ "internet_modo = ?," 															//78
				+ "internet_host = ?," 															//79
				+ "internet_tenativas_padrao = ?," 												//80
				+ "internet_tenativas_nfce = ?," 												//81
				+ "internet_timeout_ip_padrao = ?," 											//82
				+ "internet_timeout_ip = ?," 													//83
				+ "internet_email_smtp = ?," 													//84
				+ "internet_email_smtp_porta = ?," 												//85
				+ "internet_email_smtp_autenticacao = ?," 										//86
				+ "internet_email_login = ?," 													//87
				+ "internet_email_senha = ?," 													//88
				+ "fiscal_nfe_danfe_imprimir_produto_referencia = ?," 							//89
				+ "balcao_comp_orcamento_numero_vias = ? "										//90
				+ "where id = ?;");
		// These 90 bindings match the insert's bindings line for line, index for index. Any change
		// to one block has to be made to the other, or the two methods will write different
		// columns for the same index.
		stmt.setInt(1, config.getId_empresa());
		stmt.setString(2, config.getPc());
		stmt.setString(3, config.getPdv_pode_desconto_final());
		stmt.setString(4, config.getPdv_pode_arredondamento());
		stmt.setString(5, config.getPdv_tipo_solicitar_vendedor());
		stmt.setString(6, config.getPdv_digitos_preco_venda_balcao());
		stmt.setString(7, config.getPdv_abrir_tela_inicializacao());
		stmt.setString(8, config.getPdv_comp_perguntar_antes_imprimir());
		stmt.setString(9, config.getPdv_comp_remove_cabecalho());
		stmt.setString(10, config.getPdv_comp_imprimir_fabricante());
		stmt.setString(11, config.getPdv_comp_imprimir_lote_vencimento());
		stmt.setString(12, config.getPdv_comp_imprimir_referencia());
		stmt.setString(13, config.getPdv_comp_imprimir_localizacao());
		stmt.setString(14, config.getPdv_comp_nome_titulo());
		stmt.setString(15, config.getPdv_comp_venda_obs());
		stmt.setInt(16, config.getPdv_comp_venda_numero_vias());
		stmt.setInt(17, config.getPdv_comp_rec_titulo_numero_vias());
		stmt.setInt(18, config.getPdv_comp_nota_promissoria_numero_vias());
		stmt.setString(19, config.getPdv_comp_nota_promissoria_saldo_devedor());
		stmt.setInt(20, config.getPdv_comp_cupom_fiscal_aprazo_numero_vias());
		stmt.setString(21, config.getPdv_comp_imprimir_apresentacao_atacado());
		stmt.setString(22, config.getPdv_cotrole_entrega_modo());
		stmt.setString(23, config.getPdv_gourmet_tipo_senha_painel());
		stmt.setInt(24, config.getPdv_devolucao_prazo_dias());
		// As in insert, indexes 25 and 26 use setDouble. A getter type change in Config must be
		// reflected here as well, or binding will not compile or will fail.
		stmt.setDouble(25, config.getGourmet_gorjeta());
		stmt.setDouble(26, config.getGourmet_couvert());
		stmt.setString(27, config.getBalcao_comp_perguntar_antes_imprimir());
		stmt.setString(28, config.getBalcao_comp_nome_titulo());
		stmt.setString(29, config.getBalcao_comp_remove_cabecalho());
		stmt.setString(30, config.getBalcao_comp_imprimir_fabricante());
		stmt.setString(31, config.getBalcao_comp_imprimir_produto_localizacao());
		stmt.setString(32, config.getBalcao_comp_imprimir_produto_referencia());
		stmt.setString(33, config.getBalcao_comp_obs());
		stmt.setString(34, config.getBalcao_pode_desconto_final());
		stmt.setString(35, config.getBalcao_pode_arredondamento());
		stmt.setString(36, config.getBalcao_pode_agrupar_itens());
		stmt.setString(37, config.getBalcao_tipo_solicitar_vendedor());
		stmt.setString(38, config.getBalcao_dias_validade_atendimento());
		stmt.setString(39, config.getBalcao_controle_sexta_bolsa());
		stmt.setString(40, config.getBalcao_modo_validar_estoque());
		stmt.setString(41, config.getOs_tipo_solicitar_vendedor());
		stmt.setString(42, config.getOs_objeto_nome1());
		stmt.setString(43, config.getOs_objeto_nome2());
		stmt.setString(44, config.getOs_objeto_nome3());
		stmt.setString(45, config.getOs_objeto_nome4());
		stmt.setString(46, config.getOs_objeto_nome5());
		stmt.setString(47, config.getOs_objeto_nome6());
		stmt.setString(48, config.getOs_objeto_nome7());
		stmt.setString(49, config.getOs_objeto_nome8());
		stmt.setString(50, config.getOs_objeto_nome9());
		stmt.setString(51, config.getOs_objeto_nome10());
		stmt.setString(52, config.getOs_dias_validade_atendimento());
		stmt.setString(53, config.getOs_comp_obs());
		stmt.setString(54, config.getEstoque_vender_sem_estoque());
		stmt.setString(55, config.getEstoque_nome_tab_preco1());
		stmt.setString(56, config.getEstoque_nome_tab_preco2());
		stmt.setString(57, config.getEstoque_nome_tab_preco3());
		stmt.setString(58, config.getEstoque_nome_tab_preco4());
		stmt.setString(59, config.getEstoque_foto_local_produto());
		stmt.setString(60, config.getEstoque_entrada_conferencia_cega());
		stmt.setString(61, config.getEstoque_precificacao_tipo());
		// The financeiro ids at 62 to 66 overwrite the stored ones unconditionally. A Config whose
		// fields were never set writes whatever defaults Config holds for them.
		stmt.setInt(62, config.getFinanceiro_id_pc_vendas());
		stmt.setInt(63, config.getFinanceiro_id_pc_multa());
		stmt.setInt(64, config.getFinanceiro_id_pc_juros());
		stmt.setInt(65, config.getFinanceiro_id_pc_compras());
		stmt.setInt(66, config.getFinanceiro_id_pc_transferencias());
		stmt.setString(67, config.getBalanca_modo_leitura());
		stmt.setInt(68, config.getBalanca_n_digitos_codigo());
		stmt.setString(69, config.getAparencia_tipo());
		stmt.setString(70, config.getCadastros_cliente_obrigatorio_cpf());
		stmt.setString(71, config.getCadastros_cliente_duplicado_cpf());
		stmt.setString(72, config.getCadastros_cliente_duplicado_cnpj());
		stmt.setString(73, config.getCadastros_cliente_repositorio_foto());
		stmt.setString(74, config.getCadastros_produto_duplicado_nome());
		stmt.setString(75, config.getFidelidade_ativo());
		stmt.setString(76, config.getFidelidade_modo());
		stmt.setDouble(77, config.getFidelidade_percentual());
		stmt.setString(78, config.getInternet_modo());
		stmt.setString(79, config.getInternet_host());
		stmt.setInt(80, config.getInternet_tenativas_padrao());
		stmt.setInt(81, config.getInternet_tenativas_nfce());
		stmt.setInt(82, config.getInternet_timeout_ip_padrao());
		stmt.setInt(83, config.getInternet_timeout_ip());
		stmt.setString(84, config.getInternet_email_smtp());
		stmt.setString(85, config.getInternet_email_smtp_porta());
		stmt.setString(86, config.getInternet_email_smtp_autenticacao());
		stmt.setString(87, config.getInternet_email_login());
		stmt.setString(88, config.getInternet_email_senha());
		stmt.setString(89, config.getFiscal_nfe_danfe_imprimir_produto_referencia());
		stmt.setInt(90, config.getBalcao_comp_orcamento_numero_vias());
		// The row is chosen only by id, and id_empresa at index 1 is overwritten too. For example,
		// a Config with id 5 and id_empresa 2 rewrites row 5 and sets its id_empresa to 2, even if
		// that row belonged to another company. The id must be the one getConfig read for the
		// intended row.
		stmt.setInt(91,config.getId()); // id
		// The update count is not checked. If no row has the given id, nothing changes and this
		// method still returns normally. For instance, a Config whose id was never filled from the
		// table updates nothing.
		stmt.execute();
		stmt.close();
	}// alterar

	// consulta
	public Config getConfig() throws Exception {
		// Returns the config of the company open in the session, taken from
		// CyroDor_2.getEmpresaSistema().getId(). It never returns null. When no row matches,
		// this fresh Config is returned with only what its constructor sets and no id read from
		// the table. A caller therefore has to tell that case apart before choosing alteraConfig
		// over insert.
		Config config = new Config();
		// The lookup filters only on id_empresa. The pc column is not part of the condition, so
		// rows that differ only in pc are all matched, and the loop below decides which one is
		// returned. This line calls getId() on the value returned by
		// CyroDor_2.getEmpresaSistema(), so that value has to be set before this method is called.
		PreparedStatement stmt = getConnection().prepareStatement("select * from config where id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "';");
		ResultSet rs = stmt.executeQuery();
		// Each row found overwrites every field of the same Config. If several rows share the
		// id_empresa, the last one returned wins. Without ORDER BY, SQL does not define which row
		// comes last. With exactly one row, the loop runs once. With none, it never runs.
		while (rs.next()) {
			// The id is copied from the table, so alteraConfig called with this object updates the
			// row it came from.
			config.setId(rs.getInt("id"));
			// Reading is by column name, so the order of these lines does not matter. A name that
			// is not in the result set makes the JDBC getter throw an SQLException. Names such as
			// pdv_cotrole_entrega_modo must be spelled exactly as in insert and alteraConfig.
			config.setId_empresa(rs.getInt("id_empresa"));
			config.setPc(rs.getString("pc"));
			config.setPdv_pode_desconto_final(rs.getString("pdv_pode_desconto_final"));
			config.setPdv_pode_arredondamento(rs.getString("pdv_pode_arredondamento"));
			config.setPdv_tipo_solicitar_vendedor(rs.getString("pdv_tipo_solicitar_vendedor"));
			config.setPdv_digitos_preco_venda_balcao(rs.getString("pdv_digitos_preco_venda_balcao"));
			config.setPdv_abrir_tela_inicializacao(rs.getString("pdv_abrir_tela_inicializacao"));
			config.setPdv_comp_perguntar_antes_imprimir(rs.getString("pdv_comp_perguntar_antes_imprimir"));
			config.setPdv_comp_remove_cabecalho(rs.getString("pdv_comp_remove_cabecalho"));
			config.setPdv_comp_imprimir_fabricante(rs.getString("pdv_comp_imprimir_fabricante"));
			config.setPdv_comp_imprimir_lote_vencimento(rs.getString("pdv_comp_imprimir_lote_vencimento"));
			config.setPdv_comp_imprimir_referencia(rs.getString("pdv_comp_imprimir_referencia"));
			config.setPdv_comp_imprimir_localizacao(rs.getString("pdv_comp_imprimir_localizacao"));
			config.setPdv_comp_nome_titulo(rs.getString("pdv_comp_nome_titulo"));
			config.setPdv_comp_venda_obs(rs.getString("pdv_comp_venda_obs"));
			// ResultSet.getInt returns 0 when the column is SQL NULL. A NULL copy count is
			// therefore read as 0, and a later alteraConfig writes it back as 0.
			config.setPdv_comp_venda_numero_vias(rs.getInt("pdv_comp_venda_numero_vias"));
			config.setPdv_comp_rec_titulo_numero_vias(rs.getInt("pdv_comp_rec_titulo_numero_vias"));
			config.setPdv_comp_nota_promissoria_numero_vias(rs.getInt("pdv_comp_nota_promissoria_numero_vias"));
			config.setPdv_comp_nota_promissoria_saldo_devedor(rs.getString("pdv_comp_nota_promissoria_saldo_devedor"));
			config.setPdv_comp_cupom_fiscal_aprazo_numero_vias(rs.getInt("pdv_comp_cupom_fiscal_aprazo_numero_vias"));
			config.setPdv_comp_imprimir_apresentacao_atacado(rs.getString("pdv_comp_imprimir_apresentacao_atacado"));
			config.setPdv_cotrole_entrega_modo(rs.getString("pdv_cotrole_entrega_modo"));
			config.setPdv_gourmet_tipo_senha_painel(rs.getString("pdv_gourmet_tipo_senha_painel"));
			config.setPdv_devolucao_prazo_dias(rs.getInt("pdv_devolucao_prazo_dias"));
			// ResultSet.getDouble likewise returns 0.0 for SQL NULL, so an empty gorjeta or
			// couvert is read as 0.0.
			config.setGourmet_gorjeta(rs.getDouble("gourmet_gorjeta"));
			config.setGourmet_couvert(rs.getDouble("gourmet_couvert"));
			config.setBalcao_comp_perguntar_antes_imprimir(rs.getString("balcao_comp_perguntar_antes_imprimir"));
			config.setBalcao_comp_nome_titulo(rs.getString("balcao_comp_nome_titulo"));
			config.setBalcao_comp_remove_cabecalho(rs.getString("balcao_comp_remove_cabecalho"));
			config.setBalcao_comp_imprimir_fabricante(rs.getString("balcao_comp_imprimir_fabricante"));
			config.setBalcao_comp_imprimir_produto_localizacao(rs.getString("balcao_comp_imprimir_produto_localizacao"));
			config.setBalcao_comp_imprimir_produto_referencia(rs.getString("balcao_comp_imprimir_produto_referencia"));
			config.setBalcao_comp_obs(rs.getString("balcao_comp_obs"));
			config.setBalcao_pode_desconto_final(rs.getString("balcao_pode_desconto_final"));
			config.setBalcao_pode_arredondamento(rs.getString("balcao_pode_arredondamento"));
			config.setBalcao_pode_agrupar_itens(rs.getString("balcao_pode_agrupar_itens"));
			config.setBalcao_tipo_solicitar_vendedor(rs.getString("balcao_tipo_solicitar_vendedor"));
			config.setBalcao_dias_validade_atendimento(rs.getString("balcao_dias_validade_atendimento"));
			config.setBalcao_controle_sexta_bolsa(rs.getString("balcao_controle_sexta_bolsa"));
			config.setBalcao_modo_validar_estoque(rs.getString("balcao_modo_validar_estoque"));
			config.setOs_tipo_solicitar_vendedor(rs.getString("os_tipo_solicitar_vendedor"));
			// The ten os_objeto_nome columns are read one by one into ten separate setters. There
			// is no list or loop, so adding an eleventh name means adding a column, a placeholder,
			// two setters and this read by hand.
			config.setOs_objeto_nome1(rs.getString("os_objeto_nome1"));
			config.setOs_objeto_nome2(rs.getString("os_objeto_nome2"));
			config.setOs_objeto_nome3(rs.getString("os_objeto_nome3"));
			config.setOs_objeto_nome4(rs.getString("os_objeto_nome4"));
			config.setOs_objeto_nome5(rs.getString("os_objeto_nome5"));
			config.setOs_objeto_nome6(rs.getString("os_objeto_nome6"));
			config.setOs_objeto_nome7(rs.getString("os_objeto_nome7"));
			config.setOs_objeto_nome8(rs.getString("os_objeto_nome8"));
			config.setOs_objeto_nome9(rs.getString("os_objeto_nome9"));
			config.setOs_objeto_nome10(rs.getString("os_objeto_nome10"));
			config.setOs_dias_validade_atendimento(rs.getString("os_dias_validade_atendimento"));
			config.setOs_comp_obs(rs.getString("os_comp_obs"));
			config.setEstoque_vender_sem_estoque(rs.getString("estoque_vender_sem_estoque"));
			config.setEstoque_nome_tab_preco1(rs.getString("estoque_nome_tab_preco1"));
			config.setEstoque_nome_tab_preco2(rs.getString("estoque_nome_tab_preco2"));
			config.setEstoque_nome_tab_preco3(rs.getString("estoque_nome_tab_preco3"));
			config.setEstoque_nome_tab_preco4(rs.getString("estoque_nome_tab_preco4"));
			config.setEstoque_foto_local_produto(rs.getString("estoque_foto_local_produto"));
			config.setEstoque_entrada_conferencia_cega(rs.getString("estoque_entrada_conferencia_cega"));
			config.setEstoque_precificacao_tipo(rs.getString("estoque_precificacao_tipo"));
			// The financeiro ids come back as 0 when the stored value is NULL. A 0 here therefore
			// cannot be told apart from a stored 0.
			config.setFinanceiro_id_pc_vendas(rs.getInt("financeiro_id_pc_vendas"));
			config.setFinanceiro_id_pc_multa(rs.getInt("financeiro_id_pc_multa"));
			config.setFinanceiro_id_pc_juros(rs.getInt("financeiro_id_pc_juros"));
			config.setFinanceiro_id_pc_compras(rs.getInt("financeiro_id_pc_compras"));
			config.setFinanceiro_id_pc_transferencias(rs.getInt("financeiro_id_pc_transferencias"));
			config.setBalanca_modo_leitura(rs.getString("balanca_modo_leitura"));
			config.setBalanca_n_digitos_codigo(rs.getInt("balanca_n_digitos_codigo"));
			config.setAparencia_tipo(rs.getString("aparencia_tipo"));
			config.setCadastros_cliente_obrigatorio_cpf(rs.getString("cadastros_cliente_obrigatorio_cpf"));
			config.setCadastros_cliente_duplicado_cpf(rs.getString("cadastros_cliente_duplicado_cpf"));
			config.setCadastros_cliente_duplicado_cnpj(rs.getString("cadastros_cliente_duplicado_cnpj"));
			config.setCadastros_cliente_repositorio_foto(rs.getString("cadastros_cliente_repositorio_foto"));
			config.setCadastros_produto_duplicado_nome(rs.getString("cadastros_produto_duplicado_nome"));
			config.setFidelidade_ativo(rs.getString("fidelidade_ativo"));
			config.setFidelidade_modo(rs.getString("fidelidade_modo"));
			config.setFidelidade_percentual(rs.getDouble("fidelidade_percentual"));
			config.setInternet_modo(rs.getString("internet_modo"));
			config.setInternet_host(rs.getString("internet_host"));
			// internet_tenativas_padrao and internet_tenativas_nfce are read with the same
			// spelling used in both write statements. They must keep that spelling in all three
			// places to match the table.
			config.setInternet_tenativas_padrao(rs.getInt("internet_tenativas_padrao"));
			config.setInternet_tenativas_nfce(rs.getInt("internet_tenativas_nfce"));
			config.setInternet_timeout_ip_padrao(rs.getInt("internet_timeout_ip_padrao"));
			config.setInternet_timeout_ip(rs.getInt("internet_timeout_ip"));
			config.setInternet_email_smtp(rs.getString("internet_email_smtp"));
			config.setInternet_email_smtp_porta(rs.getString("internet_email_smtp_porta"));
			config.setInternet_email_smtp_autenticacao(rs.getString("internet_email_smtp_autenticacao"));
			config.setInternet_email_login(rs.getString("internet_email_login"));
			// The SMTP login and senha are read back as plain strings, exactly as they were bound
			// in insert and alteraConfig.
			config.setInternet_email_senha(rs.getString("internet_email_senha"));
			config.setFiscal_nfe_danfe_imprimir_produto_referencia(rs.getString("fiscal_nfe_danfe_imprimir_produto_referencia"));
			// This is the last of the 90 columns, matching index 90 in both write statements. Any
			// new column read has to be added alongside it here.
			config.setBalcao_comp_orcamento_numero_vias(rs.getInt("balcao_comp_orcamento_numero_vias"));
		}
		// The result set is closed before its statement. The connection from getConnection() is
		// not closed by this method.
		rs.close();
		stmt.close();
		// The returned object is the one built at the start of the method, filled from the last
		// matching row, or left as constructed when nothing matched.
		return config;
	}

}
